package com.pelnora.mobile110.model;

import java.io.Serializable;

public class UserIdStatus implements Serializable {

	/**
	 * 一级验证状态 (-1:失败 0:审核中 1:审核通过)
	 */
	public static final int STATUS_UN_VERIFY = -1;
	/**
	 * -1 is also TYPE_SYSTEM_ERROR. status and fail_type are separate fields, so the overlap only
	 * matters if they get mixed.
	 */
	public static final int STATUS_VERIFYING = 0;
	public static final int STATUS_VERIFIED = 1;

	/**
	 * 二级验证状态 (2:三级验证失败 3:二级验证失败 4:二级验证审核通过 5:虚假）
	 */
	public static final int STATUS_VERIFY_FAILED =2;
	public static final int STATUS_VERIFY_FAILED2 =3;
	public static final int STATUS_VERIFIED2 =4;
	public static final int STATUS_OUT_OF_DATE =5;

	public static final int TYPE_SYSTEM_ERROR =-1;// 系统错误
    public static final int TYPE_SYSTEM_TIMEOUT=-2;// 系统超时
	public static final int TYPE_NOT_SELF = 1;// 虚假验证 不是本人
	public static final int TYPE_MAYBE_SELF = 2;// 虚假验证 可能是本人
	public static final int TYPE_NOT_MATCH = 3;// 人工验证失败 信息不匹配
	public static final int TYPE_MANUAL_FAIL = 4;// 人工拒绝 拍照不清晰
	public static final int TYPE_MULTI_BIND = 5;// 一个身份证绑定多个手机号

	public int status;
	public String failure_desc;
	public int fail_type;
	public String fail_idcard;
	public String fail_name;

	/**
	 * info and user_info share the Info type.
	 */
	public Info info;

	public Info user_info;

	public int times; // 一级验证次数

	public String limit_tips;

	/**
	 * Unlike times, these limits are strings and must be parsed before comparing.
	 */
	public String max_times;
	public String verified_max_times;

	@Override
	public String toString() {
		return "UserIdStatus{" +
				"status=" + status +
				", failure_desc='" + failure_desc + '\'' +
				", fail_type=" + fail_type +
				", fail_idcard='" + fail_idcard + '\'' +
				", fail_name='" + fail_name + '\'' +
				", info=" + info +
				", user_info=" + user_info +
				", times=" + times +
				", limit_tips='" + limit_tips + '\'' +
				", max_times='" + max_times + '\'' +
				", verified_max_times='" + verified_max_times + '\'' +
				'}';
	}

	public static class Info implements Serializable {
		public String idcard;
		public String name;
		public String phone_number;

		@Override
		public String toString() {
			return "Info{" +
					"idcard='" + idcard + '\'' +
					", name='" + name + '\'' +
					", phone_number='" + phone_number + '\'' +
					'}';
		}
	}
}
