package com.pp.sdk.bean;

/**
 * 本地已安装的应用
 */
public class PPLocalAppBean extends PPBaseBean {
	public String packageName;
	public String name;
	public int versionCode;
	public String versionName;
	public String apkPath;
	private PPUpdateAppBean updateBean;

	public PPUpdateAppBean getUpdateBean() {
		return updateBean;
	}

	public void setUpdateBean(PPUpdateAppBean updateBean) {
		this.updateBean = updateBean;
	}

	/** 有更新且更新版本高于本地版本 */
	public boolean needUpdate() {
		return updateBean != null && updateBean.versionCode > versionCode;
	}
}
