package com.pp.sdk.foundation.unpack.zip;

/**
 * 压缩包中的一项, 由commons-compress的条目读出
 */
public class ZipArchiveEntry {
	final org.apache.commons.compress.archivers.zip.ZipArchiveEntry entry;

	ZipArchiveEntry(org.apache.commons.compress.archivers.zip.ZipArchiveEntry entry) {
		this.entry = entry;
	}

	public String getName() {
		return entry.getName();
	}

	/** 解压后的大小, 未知时为-1 */
	public long getSize() {
		return entry.getSize();
	}

	public boolean isDirectory() {
		return entry.isDirectory();
	}
}
