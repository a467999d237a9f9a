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
	 * Collects every digit run, so "v2.10.3-beta1" gives [2, 10, 3, 1]. Returns null for empty
	 * input.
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

	public static VersionCheck parse(JSONObject json) {
		if (json == null) {
			return null;
		}

		VersionCheck v = new VersionCheck();
		v.latest = json.optString("latest");
		// A missing key reads as false.
		v.force_upgrade = json.optBoolean("force_upgrade");
		v.url = json.optString("url");
		v.features = json.optString("features");
		return v;
	}

	/**
	 * Compares part by part only when both versions have the same count, so local 2.10.0 against
	 * latest 2.9.9 counts as latest. Different counts, such as 2.1 against 2.1.0, return false. An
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

		if (onlineVersionIntArray.size() == nativeVersionIntArray.size()) {
			while (versionPostion < onlineVersionIntArray.size()) {
				int localNativeVersion = StringUtil.toInt(nativeVersionIntArray.get(versionPostion));
				int onlineVersion = StringUtil.toInt(onlineVersionIntArray.get(versionPostion));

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
