package com.pp.sdk.foundation.bitmap.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.pp.sdk.util.DisplayUtils;

/**
 * 图片的加载和显示方式. 同一份设置可给多次加载共用, 每次加载用forUrl按地址定出来源
 */
public class DisplayOptions implements Cloneable {

	/** 图片来源 */
	public enum SourceType {
		HTTP, HTTPS, FILE, APK_INSTALLED, APK_LOCAL, UNKNOWN
	}

	private static DisplayOptions iconOptions;

	private SourceType sourceType = SourceType.UNKNOWN;
	private int width;
	private int height;
	private Drawable placeholder;
	private boolean forceReload;
	private boolean downloadable = true;
	private boolean diskCacheEnabled = true;
	private boolean cacheDrawable = true;
	private boolean resumable;
	private boolean useBackground;
	private boolean scaleNeeded;
	private int retryCount = 2;
	private Bitmap.CompressFormat compressFormat;
	private BitmapFactory.Options decodeOptions;

	/** 列表中的应用图标: 60dp, 显示为视图背景 */
	public static DisplayOptions getIconOptions() {
		if (iconOptions == null) {
			DisplayOptions options = new DisplayOptions();
			options.width = DisplayUtils.dipToPx(60);
			options.height = options.width;
			options.useBackground = true;
			options.compressFormat = Bitmap.CompressFormat.PNG;
			iconOptions = options;
		}
		return iconOptions;
	}

	/**
	 * 按地址定出来源的一份副本: http(s)地址从网络, 以.apk结尾的路径取apk图标, 其他路径读文件,
	 * 不带路径的按包名取已安装应用的图标
	 */
	public DisplayOptions forUrl(String url) {
		DisplayOptions options;
		try {
			options = (DisplayOptions) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
		if (TextUtils.isEmpty(url)) {
			options.sourceType = SourceType.UNKNOWN;
		} else if (url.startsWith("http://")) {
			options.sourceType = SourceType.HTTP;
		} else if (url.startsWith("https://")) {
			options.sourceType = SourceType.HTTPS;
		} else if (url.endsWith(".apk")) {
			options.sourceType = SourceType.APK_LOCAL;
		} else if (url.indexOf('/') < 0) {
			options.sourceType = SourceType.APK_INSTALLED;
		} else {
			options.sourceType = SourceType.FILE;
		}
		return options;
	}

	public SourceType getSourceType() {
		return sourceType;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Drawable getPlaceholder() {
		return placeholder;
	}

	public boolean isForceReload() {
		return forceReload;
	}

	public boolean isDownloadable() {
		return downloadable;
	}

	public boolean isDiskCacheEnabled() {
		return diskCacheEnabled;
	}

	public boolean isCacheDrawable() {
		return cacheDrawable;
	}

	public boolean isResumable() {
		return resumable;
	}

	public boolean isUseBackground() {
		return useBackground;
	}

	public boolean isScaleNeeded() {
		return scaleNeeded;
	}

	public int getRetryCount() {
		return retryCount;
	}

	/** null表示按地址的扩展名定 */
	public Bitmap.CompressFormat getCompressFormat() {
		return compressFormat;
	}

	public BitmapFactory.Options getDecodeOptions() {
		return decodeOptions;
	}

	/** 加载后的变换, 默认不变 */
	public Bitmap transform(Bitmap bitmap) {
		return bitmap;
	}
}
