package com.pelnora.mobile110.model;

import java.io.Serializable;

public class UserCarInfo implements Serializable {
	public static final int STATUS_CHECKING = 0;
	public static final int STATUS_CHECKED = 1;
	public static final int STATUS_CHECK_FAIL = 2;

	public String id;
	public String vio_id;
	public String car_no;
	public String car_id;
	public String engine_no;
	public int status;
	public int is_owner; // 是否挂靠验证 0：审核失败
	public String remark; // 挂靠验证失败原因
}
