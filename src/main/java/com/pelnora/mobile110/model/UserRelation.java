package com.pelnora.mobile110.model;

import java.io.Serializable;

public class UserRelation implements Serializable {

	public static final int STATUS_RELATION_NO = 0;

	/**
	 * == 1：已申请 == 2:已绑定
	 * */
	public static final int STATUS_RELATION_REQUESTING = 1;
	/**
	 * Values 0, 1 and 2 line up with the observer_status codes noted below. target_status uses its
	 * own set.
	 */
	public static final int STATUS_RELATION_HAS = 2;

	public User user_info;
	public UserRelationStatus relation;

	public static class UserRelationStatus implements Serializable {

//	  relation.
//	  move_id：”XXX” 另一方跟自己的move_id
//	  target_status: XXX      // 目标（被关注的人）与自己的关系1000  同意绑定 1010   邀请绑定 1020  解除绑定

//	  observer status: XXX // （我）与目标（被关注的人）的关系0 没有关系   1 申请 2 接收

		public String move_id;
		public int target_status;
		public int observer_status;
	}

}
