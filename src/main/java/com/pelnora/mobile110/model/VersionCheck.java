/*
 * Holds the server's version-check reply and decides whether the installed app is current. parse
 * fills the fields from JSON. isLatestVersion splits both the server's latest string and
 * AppInfo.getVersionName() into runs of digits with matchNum, then compares them number by number.
 */
package com.pelnora.mobile110.model;

import android.text.TextUtils;

import com.pelnora.util.AppInfo;
import com.pelnora.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class VersionCheck implements Serializable {

	public String latest;
	public boolean force_upgrade;// 是否需要升级
	public String url;
	public String features;

	/**
	 * Collects every run of digits in order and ignores other characters, so "v2.10-beta3" gives
	 * [2, 10, 3]. It returns null for empty input and an empty list when there are no digits.
	 */
	private ArrayList<String> matchNum(String versionRaw) {
		if (TextUtils.isEmpty(versionRaw)) {
			return null;
		}
		String regex = "\\d+";// 正则匹配版本号
		Pattern package_word = Pattern.compile(regex);
		Matcher matcher = package_word.matcher(versionRaw);
		matcher.groupCount();
		ArrayList<String> numbers = new ArrayList<String>();
		while (matcher.find()) {
			numbers.add(matcher.group());
		}
		return numbers;
	}

	/**
	 * optString gives "" for a missing key, so a missing latest makes isLatestVersion return true;
	 * a missing force_upgrade reads as false.
	 */
	public static VersionCheck parse(JSONObject json) {
		if (json == null) {
			return null;
		}

		VersionCheck v = new VersionCheck();
		v.latest = json.optString("latest");
		v.force_upgrade = json.optBoolean("force_upgrade");
		v.url = json.optString("url");
		v.features = json.optString("features");
		return v;
	}

	/**
	 * Compares part by part, so local 2.10.0 against latest 2.9.9 counts as latest. A missing part
	 * counts as 0, so 2.1 equals 2.1.0. An
	 * empty latest, or one with no digits, returns true. A local version with no digits returns
	 * false.
	 */
	public boolean isLatestVersion() {
		if (TextUtils.isEmpty(latest)) {
			return true;
		}
		ArrayList<String> onlineVersionIntArray = matchNum(latest);
		int versionPostion = 0;
		String nativeVersion = AppInfo.getVersionName();
		ArrayList<String> nativeVersionIntArray = null;
		if (!TextUtils.isEmpty(nativeVersion)) {
			nativeVersionIntArray = matchNum(nativeVersion);
		}

		if (nativeVersionIntArray == null || nativeVersionIntArray.size() == 0) {
			return false;
		}

		if (onlineVersionIntArray == null || onlineVersionIntArray.size() == 0) {
			return true;
		}

		// Walks as many positions as the longer list has, padding the shorter one with 0. Example:
		// local [2, 1] against latest [2, 1, 1] compares 2 = 2, then 1 = 1, then 0 < 1, and
		// returns false.
		int partCount = Math.max(onlineVersionIntArray.size(), nativeVersionIntArray.size());
		if (partCount > 0) {
			while (versionPostion < partCount) {
				int localNativeVersion = versionPostion < nativeVersionIntArray.size()
						? StringUtil.toInt(nativeVersionIntArray.get(versionPostion)) : 0;
				int onlineVersion = versionPostion < onlineVersionIntArray.size()
						? StringUtil.toInt(onlineVersionIntArray.get(versionPostion)) : 0;

				// The first differing number decides the result; later numbers are not read.
				if (localNativeVersion > onlineVersion) {
					// 告诉服务器的版本低于本地的版本
					return true;
				} else if (localNativeVersion < onlineVersion) {
					return false;
				}
				versionPostion++;
			}
			// 相等，说明是最新
			return true;
		}
		return false;
	}
}
