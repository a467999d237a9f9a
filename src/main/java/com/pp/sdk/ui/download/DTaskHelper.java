package com.pp.sdk.ui.download;

import com.pp.sdk.bean.PPAppBean;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.manager.RPPDTaskTools;
import com.pp.sdk.downloader.tag.RPPDErrTag;

/**
 * 界面用的下载任务工具
 */
public class DTaskHelper implements RPPDErrTag {

	/** 按应用建下载任务: 来源2(应用商店), 下载完成后安装 */
	public static RPPDTaskInfo createDTaskInfo(PPAppBean bean) {
		long uniqueId = bean.uniqueId != 0 ? bean.uniqueId
				: RPPDTaskTools.generatePPDTaskUniqueId(2, bean.resType, bean.versionId);
		RPPDTaskInfo info = RPPDTaskTools.createPPDTaskInfo(uniqueId, bean.dUrl, bean.iconUrl, bean.resName,
				bean.resType, bean.resId, bean.versionName, bean.versionCode, bean.packageName);
		info.setFileSize(bean.size);
		return info;
	}

	/** RPPDTaskTools.checkNetworkState 的结果对应的提示, 3为SD卡不可用 */
	public static String getNetworkStateTip(int netState) {
		switch (netState) {
		case 1:
			return "当前没有可用网络连接";
		case 2:
			return "当前为2G/3G/4G网络，下载将产生流量";
		case 3:
			return "SD卡不可用";
		default:
			return "";
		}
	}

	public static String getErrorMessage(int errCode) {
		switch (errCode) {
		case D_ERR_NO_NETWORK:
			return "没有网络连接";
		case D_ERR_2G3G:
			return "等待WiFi下载";
		case D_ERR_NETWORK:
			return "网络异常，下载失败";
		case D_ERR_RES_NOT_FOUND:
			return "下载资源不存在";
		case D_ERR_SDCARD:
			return "SD卡不可用";
		case D_ERR_NO_SPACE:
			return "存储空间不足";
		case D_ERR_TMP_FILE_LOST:
			return "下载文件已丢失";
		case D_ERR_HIJACK:
			return "下载资源已损坏";
		default:
			return "下载失败";
		}
	}
}
