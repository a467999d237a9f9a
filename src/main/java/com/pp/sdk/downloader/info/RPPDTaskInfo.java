package com.pp.sdk.downloader.info;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.pp.sdk.bean.PPBaseBean;
import com.pp.sdk.downloader.tag.RPPDErrTag;
import com.pp.sdk.downloader.tag.RPPDResTypeTag;
import com.pp.sdk.downloader.tag.RPPDStateTag;
import com.pp.sdk.foundation.util.FileUtil;

import java.io.File;
import java.util.Locale;

/**
 * 下载任务信息, 在下载进程和调用进程之间以Parcel传递
 */
public class RPPDTaskInfo extends PPBaseBean implements Parcelable, RPPDStateTag, RPPDResTypeTag, RPPDErrTag {

	/** 静默任务, 不在界面展示 */
	public static final int FLAG_SILENT = 0x1;
	/** 外部(非应用商店)任务 */
	public static final int FLAG_EXTERNAL = 0x2;
	/** 增量更新任务 */
	public static final int FLAG_PATCH = 0x4;
	/** 服务器不支持断点续传 */
	public static final int FLAG_NOT_BP_SUPPORT = 0x8;
	/** 不在下载列表中展示 */
	public static final int FLAG_NO_SHOW_LIST = 0x10;
	/** 第一次完成(恢复的已完成任务没有这个标志) */
	public static final int FLAG_FIRST_COMPLETED = 0x20;
	/** 需要行为反馈 */
	public static final int FLAG_ACTION_FEEDBACK = 0x40;
	/** 不受最大任务数限制 */
	public static final int FLAG_OUTSIDE_SCHEDULE = 0x80;

	long uniqueId;
	int sourceType;
	int state = D_STATE_WAITING;
	int errCode;
	int curRetryCnt;
	int actionType;
	int flags;
	String dUrl;
	String originalURL;
	String localPath;
	String iconUrl;
	String showName;
	String packageName;
	String versionName;
	int versionCode;
	int resId;
	int resType;
	long dSize;
	/** 0表示等待获取, -1表示未知 */
	long fileSize;
	long speedValue;
	float ratio = 1.0f;
	long time;
	String feedbackStartUrl;
	String feedbackFinishUrl;
	String feedbackInstallUrl;
	String feedbackParameter;
	Bundle bundle = new Bundle();

	public RPPDTaskInfo() {
	}

	public static RPPDTaskInfo createDTaskInfo() {
		RPPDTaskInfo info = new RPPDTaskInfo();
		info.time = System.currentTimeMillis();
		return info;
	}

	/**
	 * 用另一个任务的值覆盖本任务, 列表类型和位置保留
	 */
	public void resetDTaskInfo(RPPDTaskInfo other) {
		if (other == null || other == this) {
			return;
		}
		Parcel parcel = Parcel.obtain();
		try {
			other.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			readFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}

	/** 复制一份 */
	public RPPDTaskInfo copy() {
		RPPDTaskInfo info = new RPPDTaskInfo();
		info.resetDTaskInfo(this);
		return info;
	}

	public long getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(long uniqueId) {
		this.uniqueId = uniqueId;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public int getCurRetryCnt() {
		return curRetryCnt;
	}

	public void setCurRetryCnt(int curRetryCnt) {
		this.curRetryCnt = curRetryCnt;
	}

	public int getActionType() {
		return actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public String getDUrl() {
		return dUrl;
	}

	public void setDUrl(String dUrl) {
		this.dUrl = dUrl;
	}

	public String getOriginalURL() {
		return originalURL;
	}

	public void setOriginalURL(String originalURL) {
		this.originalURL = originalURL;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	/** 下载中的临时文件 */
	public String getTmpDPath() {
		return localPath + ".tmp";
	}

	/**
	 * 安装用的apk路径: 数据包解压后的apk与压缩包同名, 扩展名为apk
	 */
	public String getRealLocalApkPath() {
		if (localPath != null && resType == D_RES_TYPE_ZIP) {
			return FileUtil.removeExtension(localPath) + ".apk";
		}
		return localPath;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getResType() {
		return resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public long getDSize() {
		return dSize;
	}

	public void setDSize(long dSize) {
		this.dSize = dSize;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	/** 每秒字节数 */
	public long getSpeedValue() {
		return speedValue;
	}

	public void setSpeedValue(long speedValue) {
		this.speedValue = speedValue;
	}

	/** 速度的文字, 如 "12.5KB" */
	public String getSpeed() {
		if (speedValue <= 0) {
			return "";
		}
		if (speedValue < 1024) {
			return speedValue + "B";
		}
		if (speedValue < 1024 * 1024) {
			return String.format(Locale.US, "%.1fKB", speedValue / 1024f);
		}
		return String.format(Locale.US, "%.1fMB", speedValue / (1024f * 1024f));
	}

	public float getRatio() {
		return ratio;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/** 下载进度, 0到100 */
	public float getProgress() {
		if (fileSize <= 0) {
			return 0;
		}
		return dSize * 100f / fileSize;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public boolean hasFlag(int flag) {
		return (flags & flag) != 0;
	}

	public void setFlag(int flag, boolean on) {
		flags = on ? flags | flag : flags & ~flag;
	}

	public boolean isCompleted() {
		return state == D_STATE_COMPLETED;
	}

	/** 等待中和下载中都算在下载 */
	public boolean isDownloading() {
		return state == D_STATE_WAITING || state == D_STATE_DOWNLOADING;
	}

	public boolean isStopped() {
		return state == D_STATE_STOPPED;
	}

	public boolean isError() {
		return state == D_STATE_ERROR;
	}

	public boolean isSilentTask() {
		return hasFlag(FLAG_SILENT);
	}

	public boolean noNeedShow() {
		return isSilentTask();
	}

	public boolean isNoNeedShowToList() {
		return isSilentTask() || hasFlag(FLAG_NO_SHOW_LIST);
	}

	/** 能在列表中展示的任务也通知给来源类型0(全部)的监听 */
	public boolean needCallbackToSourceTypeAll() {
		return !isNoNeedShowToList();
	}

	public boolean isExternalDTask() {
		return hasFlag(FLAG_EXTERNAL);
	}

	public boolean isPatchUpdate() {
		return hasFlag(FLAG_PATCH);
	}

	public boolean isNotBpSupport() {
		return hasFlag(FLAG_NOT_BP_SUPPORT);
	}

	public boolean isApkFile() {
		return resType != D_RES_TYPE_ZIP;
	}

	/** 已下载过一部分, 临时文件却不在了 */
	public boolean isDTmpFileLost() {
		return !isCompleted() && dSize > 0 && !new File(getTmpDPath()).exists();
	}

	public boolean firstCompleted() {
		return hasFlag(FLAG_FIRST_COMPLETED);
	}

	public boolean isActionFeedbackTask() {
		return hasFlag(FLAG_ACTION_FEEDBACK);
	}

	public void setActionFeedback(String startUrl, String finishUrl, String installUrl, String parameter) {
		feedbackStartUrl = startUrl;
		feedbackFinishUrl = finishUrl;
		feedbackInstallUrl = installUrl;
		feedbackParameter = parameter;
		setFlag(FLAG_ACTION_FEEDBACK, true);
	}

	public String getFeedbackStartDownloadUrl() {
		return feedbackStartUrl;
	}

	public String getFeedbackFinishDownloadUrl() {
		return feedbackFinishUrl;
	}

	public String getFeedbackInstallUrl() {
		return feedbackInstallUrl;
	}

	public String getFeedbackUrlParameter() {
		return feedbackParameter;
	}

	@Override
	public boolean equals(Object o) {
		// 表头没有uniqueId, 只和自己相等
		if (!(o instanceof RPPDTaskInfo) || listItemType != 0) {
			return o == this;
		}
		RPPDTaskInfo other = (RPPDTaskInfo) o;
		return other.listItemType == 0 && other.uniqueId == uniqueId;
	}

	@Override
	public int hashCode() {
		return (int) (uniqueId ^ (uniqueId >>> 32));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int parcelFlags) {
		dest.writeLong(uniqueId);
		dest.writeInt(sourceType);
		dest.writeInt(state);
		dest.writeInt(errCode);
		dest.writeInt(curRetryCnt);
		dest.writeInt(actionType);
		dest.writeInt(flags);
		dest.writeString(dUrl);
		dest.writeString(originalURL);
		dest.writeString(localPath);
		dest.writeString(iconUrl);
		dest.writeString(showName);
		dest.writeString(packageName);
		dest.writeString(versionName);
		dest.writeInt(versionCode);
		dest.writeInt(resId);
		dest.writeInt(resType);
		dest.writeLong(dSize);
		dest.writeLong(fileSize);
		dest.writeLong(speedValue);
		dest.writeFloat(ratio);
		dest.writeLong(time);
		dest.writeString(feedbackStartUrl);
		dest.writeString(feedbackFinishUrl);
		dest.writeString(feedbackInstallUrl);
		dest.writeString(feedbackParameter);
		dest.writeBundle(bundle);
	}

	void readFromParcel(Parcel in) {
		uniqueId = in.readLong();
		sourceType = in.readInt();
		state = in.readInt();
		errCode = in.readInt();
		curRetryCnt = in.readInt();
		actionType = in.readInt();
		flags = in.readInt();
		dUrl = in.readString();
		originalURL = in.readString();
		localPath = in.readString();
		iconUrl = in.readString();
		showName = in.readString();
		packageName = in.readString();
		versionName = in.readString();
		versionCode = in.readInt();
		resId = in.readInt();
		resType = in.readInt();
		dSize = in.readLong();
		fileSize = in.readLong();
		speedValue = in.readLong();
		ratio = in.readFloat();
		time = in.readLong();
		feedbackStartUrl = in.readString();
		feedbackFinishUrl = in.readString();
		feedbackInstallUrl = in.readString();
		feedbackParameter = in.readString();
		Bundle b = in.readBundle(RPPDTaskInfo.class.getClassLoader());
		bundle = b != null ? b : new Bundle();
	}

	public static final Parcelable.Creator<RPPDTaskInfo> CREATOR = new Parcelable.Creator<RPPDTaskInfo>() {
		@Override
		public RPPDTaskInfo createFromParcel(Parcel source) {
			RPPDTaskInfo info = new RPPDTaskInfo();
			info.readFromParcel(source);
			return info;
		}

		@Override
		public RPPDTaskInfo[] newArray(int size) {
			return new RPPDTaskInfo[size];
		}
	};
}
