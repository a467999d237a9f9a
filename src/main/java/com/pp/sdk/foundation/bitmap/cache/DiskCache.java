package com.pp.sdk.foundation.bitmap.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import com.pp.sdk.foundation.bitmap.BitmapDecoder;
import com.pp.sdk.foundation.bitmap.cache.disk.DiskStore;
import com.pp.sdk.foundation.bitmap.cache.disk.DiskStore.DiskCacheEditor;
import com.pp.sdk.foundation.bitmap.cache.disk.DiskStore.DiskCacheException;
import com.pp.sdk.foundation.bitmap.core.DisplayOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片缓存: 内存中按地址存Drawable, 磁盘上按地址的哈希存图片文件
 */
public class DiskCache {
	private final DiskStore store;
	private final LruCache<String, BitmapDrawable> memory;

	public DiskCache(File dir) {
		store = new DiskStore(dir);
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		memory = new LruCache<String, BitmapDrawable>(maxKb) {
			@Override
			protected int sizeOf(String key, BitmapDrawable value) {
				Bitmap bitmap = value.getBitmap();
				return bitmap == null ? 1 : Math.max(1, bitmap.getByteCount() / 1024);
			}
		};
	}

	public BitmapDrawable getDrawable(String url) {
		return url == null ? null : memory.get(url);
	}

	public void putDrawable(String url, BitmapDrawable drawable) {
		if (url != null && drawable != null) {
			memory.put(url, drawable);
		}
	}

	/** 读磁盘上的图片, 设置了尺寸时按尺寸采样 */
	public Bitmap getBitmap(String key, DisplayOptions options) throws OutOfMemoryError {
		File file = store.getFile(key);
		if (!file.exists()) {
			return null;
		}
		if (options != null && options.getHeight() > 0) {
			return BitmapDecoder.decodeSampledFile(file.getPath(), options.getWidth(), options.getHeight());
		}
		return BitmapDecoder.decodeFileWithOptions(file.getPath(), options == null ? null : options.getDecodeOptions());
	}

	public void put(String key, Bitmap bitmap, Bitmap.CompressFormat format, DisplayOptions options)
			throws IOException {
		File file = store.getFile(key);
		OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
		try {
			bitmap.compress(format, 90, out);
		} finally {
			out.close();
		}
	}

	public DiskCacheEditor edit(String key, boolean resumable) {
		return store.edit(key, resumable);
	}

	public long getPartialLength(String key) {
		return store.getPartialLength(key);
	}

	public void commit(String key, boolean success) {
		try {
			store.commit(key, success);
		} catch (DiskCacheException e) {
			e.printStackTrace();
		}
	}

	public void remove(String key) {
		store.remove(key);
	}

	/** 清空内存缓存 */
	public void clear() {
		memory.evictAll();
	}
}
