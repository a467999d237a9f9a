package com.pp.sdk.bean;

/**
 * 已安装应用的更新信息
 */
public class PPUpdateAppBean extends PPAppBean {
	/** 1表示本地安装的是盗版应用 */
	public int detectFlag;
	/** 是否有增量更新包 */
	public boolean hasIncrementalUpdate;
	/** 是否正在更新 */
	public boolean isUpdating;
}
