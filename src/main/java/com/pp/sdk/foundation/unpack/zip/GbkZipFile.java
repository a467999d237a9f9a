package com.pp.sdk.foundation.unpack.zip;

import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * 按指定编码(数据包用GBK)读文件名的zip文件, 交给commons-compress的ZipFile读
 */
public class GbkZipFile {
	private final ZipFile zipFile;

	public GbkZipFile(File file, String encoding) throws IOException {
		zipFile = ZipFile.builder().setFile(file).setCharset(encoding).get();
	}

	/** 按文件中的顺序列出全部条目 */
	public Enumeration<ZipArchiveEntry> getEntries() {
		final Enumeration<org.apache.commons.compress.archivers.zip.ZipArchiveEntry> entries = zipFile.getEntries();
		return new Enumeration<ZipArchiveEntry>() {
			@Override
			public boolean hasMoreElements() {
				return entries.hasMoreElements();
			}

			@Override
			public ZipArchiveEntry nextElement() {
				return new ZipArchiveEntry(entries.nextElement());
			}
		};
	}

	public InputStream getInputStream(ZipArchiveEntry entry) throws IOException {
		return zipFile.getInputStream(entry.entry);
	}

	public void close() throws IOException {
		zipFile.close();
	}
}
