/*
 * Carries the login/init values (token, uid, profile fields and the two password fields) read from
 * one JSON object, where each field is copied from the key of the same name.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

import org.json.JSONObject;

public class AppInit implements Serializable {

	public String token;
	public String uid;
	public String user_name;
	public String avatar;
	public int gender;
	public String user_phone;
	public int fingerprint_pwd;
	
	public String ges_pwd;
	
	/**
	 * Returns null only for a null object; absent keys become empty strings or 0 rather than null.
	 */
	public static AppInit parse(JSONObject json) {
		if(json == null)
			return null;
		AppInit init = new AppInit();
		init.token = json.optString("token");
		init.uid = json.optString("uid");
		init.user_name = json.optString("user_name");
		init.avatar = json.optString("avatar");
		init.gender = json.optInt("gender");
		init.user_phone = json.optString("user_phone");
		init.ges_pwd = json.optString("ges_pwd");
		init.fingerprint_pwd = json.optInt("fingerprint_pwd");
		return init;
	}
}
