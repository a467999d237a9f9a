/*
 * Serializable move-car status parsed from JSON, with two checks that read its fields.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

import org.json.JSONObject;

public class UserMoveCarStatus implements Serializable {
	public int attest_status;
	public int times;
	public String tips;
	public String limit_tips;
	public LastMoveCar lastMoveCar;

	/**
	 * True only when attest_status is 1, the value of UserIdStatus.STATUS_VERIFIED.
	 */
	public boolean hasAddCarInfo() {
		return attest_status == UserIdStatus.STATUS_VERIFIED;
	}

	/**
	 * A last request counts as unfinished unless its status is 5, 15 or 25. For example, status 10
	 * returns true, and a null lastMoveCar returns false.
	 */
	public boolean hasUnCompleteMove() {
		return lastMoveCar != null && lastMoveCar.status != 5
				&& lastMoveCar.status != 25
				&& lastMoveCar.status != 15;
	}

	/**
	 * Missing keys become 0 or empty strings through optInt and optString; lastMoveCar stays null
	 * unless a "last" object is present.
	 */
	public static UserMoveCarStatus parse(JSONObject json) {
		if (json == null) {
			return null;
		}
		UserMoveCarStatus state = new UserMoveCarStatus();
		state.attest_status = json.optInt("attest_status");
		state.times = json.optInt("times");
		state.tips = json.optString("tips");
		state.limit_tips = json.optString("limit_tips");

		JSONObject last = json.optJSONObject("last");
		if (last != null) {
			state.lastMoveCar = new LastMoveCar();
			state.lastMoveCar.sid = last.optString("sid");
			state.lastMoveCar.status = last.optInt("status");
			state.lastMoveCar.car_no = last.optString("car_no");
			state.lastMoveCar.desc = last.optString("desc");
		}

		return state;
	}

	public static class LastMoveCar implements Serializable {
		public String sid;
		public int status;
		public String car_no;
		public String desc;
	}
}
