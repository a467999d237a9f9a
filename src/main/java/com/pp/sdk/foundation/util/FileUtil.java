package com.pp.sdk.foundation.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作
 */
public class FileUtil {

	public static boolean exists(String path) {
		return !TextUtils.isEmpty(path) && new File(path).exists();
	}

	/** 读出全部行, 读不到时返回空列表 */
	public static List<String> readLines(String path, String charset) {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), charset));
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}
		return lines;
	}

	/** 去掉扩展名, "/a/b.zip" 得到 "/a/b" */
	public static String removeExtension(String path) {
		int dot = path.lastIndexOf('.');
		if (dot <= path.lastIndexOf(File.separatorChar)) {
			return path;
		}
		return path.substring(0, dot);
	}

	/** 不带扩展名的文件名, "/a/b.ini" 得到 "b" */
	public static String getFileNameWithoutExtension(String path) {
		return removeExtension(new File(path).getName());
	}

	/** 改名, 目标已存在时先删除 */
	public static boolean renameFile(String from, String to) {
		File src = new File(from);
		if (!src.exists()) {
			return false;
		}
		File dest = new File(to);
		if (dest.exists()) {
			dest.delete();
		}
		return src.renameTo(dest);
	}

	public static boolean deleteFile(String path) {
		return !TextUtils.isEmpty(path) && new File(path).delete();
	}
}
