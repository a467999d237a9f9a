package com.pp.sdk.foundation.pm;

/**
 * 包管理任务: 安装、覆盖安装、卸载后重装、解压数据包
 */
public class PackageStats {
	public static final int TYPE_INSTALL = 1;
	public static final int TYPE_REPLACE_INSTALL = 2;
	public static final int TYPE_REINSTALL = 3;
	public static final int TYPE_UNPACK = 4;

	/** 等待中 */
	public static final int STATE_WAITING = 1;
	/** 执行中(安装中或解压中) */
	public static final int STATE_RUNNING = 2;
	/** 已交给系统安装器, 等待安装结果 */
	public static final int STATE_PENDING = 3;
	/** 失败 */
	public static final int STATE_FAILED = 4;

	public int type;
	public int state = STATE_WAITING;
	public long uniqueId;
	public String packageName;
	public String name;
	/** apk或数据包的路径 */
	public String path;
	public String versionName;
	public int versionCode;
	public String dUrl;
	public int resId;
	public int resType;
	/** 解压后是否安装 */
	public boolean installAfterUnpack;

	private static PackageStats create(int type, long uniqueId, String packageName, String name, String path,
			String versionName, int versionCode, String dUrl, int resId, int resType) {
		PackageStats stats = new PackageStats();
		stats.type = type;
		stats.uniqueId = uniqueId;
		stats.packageName = packageName;
		stats.name = name;
		stats.path = path;
		stats.versionName = versionName;
		stats.versionCode = versionCode;
		stats.dUrl = dUrl;
		stats.resId = resId;
		stats.resType = resType;
		return stats;
	}

	public static PackageStats createInstallTask(long uniqueId, String packageName, String name, String apkPath,
			String versionName, int versionCode, String dUrl, int resId, int resType) {
		return create(TYPE_INSTALL, uniqueId, packageName, name, apkPath, versionName, versionCode, dUrl, resId, resType);
	}

	public static PackageStats createReplaceInstallTask(long uniqueId, String packageName, String name, String apkPath,
			String versionName, int versionCode, String dUrl, int resId, int resType) {
		return create(TYPE_REPLACE_INSTALL, uniqueId, packageName, name, apkPath, versionName, versionCode, dUrl, resId,
				resType);
	}

	/** 先卸载已安装的版本, 再安装 */
	public static PackageStats createReinstallTask(long uniqueId, String packageName, String name, String apkPath,
			String versionName, int versionCode, String dUrl, int resId, int resType) {
		return create(TYPE_REINSTALL, uniqueId, packageName, name, apkPath, versionName, versionCode, dUrl, resId,
				resType);
	}

	public static PackageStats createUnpackTask(long uniqueId, String packageName, String name, String versionName,
			int versionCode, String zipPath, boolean installAfterUnpack) {
		PackageStats stats = create(TYPE_UNPACK, uniqueId, packageName, name, zipPath, versionName, versionCode, null, 0,
				0);
		stats.installAfterUnpack = installAfterUnpack;
		return stats;
	}
}
