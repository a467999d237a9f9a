package com.pp.sdk.downloader.manager;

import android.content.Context;

import com.pp.sdk.downloader.db.RPPSharedPref;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.tag.RPPDErrTag;
import com.pp.sdk.foundation.network.NetworkUtil;
import com.pp.sdk.main.MainThreadHelper;

/**
 * 下载任务的工具方法
 */
public class RPPDTaskTools implements RPPDErrTag {

	/**
	 * uniqueId: 高位为来源, 中间为资源类型, 低32位为版本id
	 */
	public static long generatePPDTaskUniqueId(int source, int resType, int tableId) {
		return ((long) (source & 0xff) << 40) | ((long) (resType & 0xff) << 32) | (tableId & 0xffffffffL);
	}

	/** 从uniqueId中取出版本id */
	public static int extractTableId(long uniqueId) {
		return (int) uniqueId;
	}

	public static RPPDTaskInfo createPPDTaskInfo(long uniqueId, String url, String iconUrl, String showName,
			int resType, int resId, String versionName, int versionCode, String packageName) {
		RPPDTaskInfo info = RPPDTaskInfo.createDTaskInfo();
		info.setUniqueId(uniqueId);
		info.setDUrl(url);
		info.setOriginalURL(url);
		info.setIconUrl(iconUrl);
		info.setShowName(showName);
		info.setResType(resType);
		info.setResId(resId);
		info.setVersionName(versionName);
		info.setVersionCode(versionCode);
		info.setPackageName(packageName);
		info.setSourceType(2);
		info.setActionType(1);
		return info;
	}

	/** 资源已不存在, 只能删除任务 */
	public static boolean isNeedDeleteDTask(RPPDTaskInfo task) {
		return task.isError() && task.getErrCode() == D_ERR_RES_NOT_FOUND;
	}

	/** 文件丢失或损坏, 需要重新下载 */
	public static boolean isNeedRetryDTask(RPPDTaskInfo task) {
		return (task.isError() || task.isStopped())
				&& (task.getErrCode() == D_ERR_TMP_FILE_LOST || task.getErrCode() == D_ERR_HIJACK);
	}

	/**
	 * 开始任务前检查网络
	 * 
	 * @return -1可以下载, 1没有网络, 2仅wifi下载时处于移动网络
	 */
	public static int checkNetworkState(RPPDTaskInfo task) {
		Context context = MainThreadHelper.getAppContext();
		if (!NetworkUtil.isNetworkAvailable(context)) {
			return 1;
		}
		if (!task.isSilentTask() && RPPSharedPref.getInstance(context).isWifiOnly() && NetworkUtil.isMobileNetwork(context)) {
			return 2;
		}
		return -1;
	}
}
