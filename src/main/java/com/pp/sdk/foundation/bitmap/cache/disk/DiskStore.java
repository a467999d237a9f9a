package com.pp.sdk.foundation.bitmap.cache.disk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片的磁盘文件: 写入先到 key.tmp, 提交时改名为 key
 */
public class DiskStore {
	private final File dir;

	public static class DiskCacheException extends IOException {
		private static final long serialVersionUID = 1L;

		public DiskCacheException(String message) {
			super(message);
		}
	}

	/** 一次写入 */
	public class DiskCacheEditor {
		final String key;
		final boolean append;

		DiskCacheEditor(String key, boolean append) {
			this.key = key;
			this.append = append;
		}

		public OutputStream newOutputStream() throws IOException {
			return new FileOutputStream(getTmpFile(key), append);
		}

		public void abort() {
			if (!append) {
				getTmpFile(key).delete();
			}
		}
	}

	public DiskStore(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	public File getFile(String key) {
		return new File(dir, key);
	}

	File getTmpFile(String key) {
		return new File(dir, key + ".tmp");
	}

	/** resumable时保留已写的部分, 接着写 */
	public DiskCacheEditor edit(String key, boolean resumable) {
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		return new DiskCacheEditor(key, resumable);
	}

	public long getPartialLength(String key) {
		File tmp = getTmpFile(key);
		return tmp.exists() ? tmp.length() : 0;
	}

	public void commit(String key, boolean success) throws DiskCacheException {
		File tmp = getTmpFile(key);
		if (!success) {
			tmp.delete();
			return;
		}
		File file = getFile(key);
		file.delete();
		if (!tmp.renameTo(file)) {
			throw new DiskCacheException("rename failed: " + key);
		}
	}

	public void remove(String key) {
		getFile(key).delete();
		getTmpFile(key).delete();
	}

	public void clear() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
