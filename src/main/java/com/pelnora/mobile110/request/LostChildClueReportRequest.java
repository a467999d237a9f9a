/*
 * Reports a sighting clue for one child to lost/child/{id}/clue/report, sending the reporter's
 * name and phone, file references, time, place, notes and the device position. Success requires a
 * non-empty clue_id in the reply; otherwise code 20489 is posted. The clue_id itself is not
 * stored.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LostChildClueReportRequest extends BaseRequest {
	
	private String childId;
	/**
	 * Passed through as one string; its format is set by the caller.
	 */
	private String files;
	private String name;
	private String phone;
	private String time;
	private String location;
	private String extraInfo;
	
	private UserLocInfo pos;

	public LostChildClueReportRequest(Context context, String childId, String files, 
			String name, String phone, String time, String location, String extraInfo) {
		super(context);
		this.childId = childId;
		this.files = files;
		this.name = name;
		this.phone = phone;
		this.time = time;
		this.location = location;
		this.extraInfo = extraInfo;
		
		// The position is captured when the object is built, from the last known location and the
		// clock at that moment, not when it is sent, so an early-built request carries an older
		// fix.
		this.pos = new UserLocInfo(LocationHelper.getInstance().getLastLocation(),
				System.currentTimeMillis(), AppInfo.getInfo());
	}

	@Override
	void onResponse(RequestThread thread) throws UnsupportedEncodingException, JSONException {
		int result = 0;
		int err = 0;
		
		JSONObject jsonObject = thread.getData();
		String clueId = jsonObject.optString("clue_id");
		// TextUtils.isEmpty treats both null and "" as missing, so an absent clue_id counts as
		// failure.
		if(!TextUtils.isEmpty(clueId)){
			result = 0;
			err = 0;
		}else{
			result = 1;
			err = 20489;
		}
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl(String.format("lost/child/%s/clue/report", childId));
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("name", name);
		params.put("phone", phone);
		params.put("files", files);
		params.put("extra_info", extraInfo);
		params.put("time", time);
		params.put("location", location);
		// pos is always set in the constructor, so it is serialized here without a null check.
		params.put("pos", pos.toJson());
		return params;
	}

}
