/*
 * Result of a phone-number lookup read from JSON: an integer status (the class defines constants
 * 0, 1 and 2 for it), a mark count, a self-marked flag and two text fields.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

import org.json.JSONObject;

public class FraudPhoneResult implements Serializable {
	
	public final static int STATUS_NONE = 0;
	public final static int STATUS_MARK_POLICE = 1;
	public final static int STATUS_MARK_USER = 2;
	
	/**
	 *  status int 查询结果
	 *  mark_count int 标记数量
	 *  mark_self int 自己是否标记过 1是已标记
	 *  mark_reason String 标记原因
	 *  desc str 描述
	 */
	
	public int status;
    public int mark_count;
    public int mark_self;
	public String mark_reason;
	public String desc;
	
	
	/**
	 * Returns null only for null input. Missing keys become 0 or empty strings, so a missing
	 * status reads as STATUS_NONE and isMarkSelf returns false.
	 */
	public static FraudPhoneResult parse(JSONObject json) {
		if(json == null)
			return null;
		FraudPhoneResult item = new FraudPhoneResult();
		item.status = json.optInt("status");
		item.mark_count = json.optInt("mark_count");
		item.mark_self = json.optInt("mark_self");
		item.mark_reason = json.optString("mark_reason");
		item.desc = json.optString("desc");
		return item;
	}
	

	public boolean isMarkSelf() {
        return mark_self == 1;
    }

}
