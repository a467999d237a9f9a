/*
 * Files a new lost-child report at lost/child/report with the child's name, sex, age, the time and
 * place last seen, notes, file references and the reporter's current position. Success requires a
 * non-empty lost_id in the reply; otherwise code 20489 is posted. The lost_id itself is not kept.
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

public class LostChildReportRequest extends BaseRequest {
	
	private String files;
	private String name;
	private int age;
	private int sex;
	private String time;
	private String location;
	private String extraInfo;
	
	private UserLocInfo pos;

	public LostChildReportRequest(Context context, String files, String name,
			int age, int sex, String time, String location, String extraInfo) {
		super(context);
		this.files = files;
		this.name = name;
		this.age = age;
		this.sex = sex;
		this.time = time;
		this.location = location;
		this.extraInfo = extraInfo;
		
		// The position is fixed when the object is built, from the last known location and the
		// current time, so it reflects construction rather than sending.
		this.pos = new UserLocInfo(LocationHelper.getInstance().getLastLocation(), 
				System.currentTimeMillis(), AppInfo.getInfo());
	}

	@Override
	void onResponse(RequestThread thread) throws UnsupportedEncodingException,
			JSONException {
		int result = 0;
		int err = 0;
		
		JSONObject jsonObject = thread.getData();
		String lostId = jsonObject.optString("lost_id");
		// A null or empty lost_id counts as failure.
		if(!TextUtils.isEmpty(lostId)){
			result = 0;
			err = 0;
		} else {
			result = 1;
			err = 20489;
		}
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("lost/child/report");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("name", name);
		// sex and age are sent as given; the constructor applies no range check.
		params.put("sex", sex);
		params.put("age", age);
		params.put("time", time);
		params.put("location", location);
		params.put("extra_info", extraInfo);
		params.put("files", files);
		params.put("pos", pos.toJson());
		return params;
	}

}
