package com.pp.sdk.core.detail;

import com.pp.sdk.bean.PPAppDetailBean;
import com.pp.sdk.foundation.http.result.SuccessInfo;

/**
 * 应用详情(命令73)的结果
 */
public class AppDetailResult extends SuccessInfo {
	public PPAppDetailBean appDetail;
}
