/*
 * Fetches the comments of one shift, optionally only those after lastId, parses each array entry
 * into a MoveCarMSGItem and keeps the session_flag the server returns. Callers set lastId before
 * sending, then read getComments and the flag after the status is posted.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.MoveCarMSGItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarShiftCommentsRequest extends BaseRequest {
	
	private String sid;
	private long lastId;
	private ArrayList<MoveCarMSGItem> comments;
	/**
	 * Stays 0 when the response has no session_flag.
	 */
	private int sessionFlag;

	public CarShiftCommentsRequest(Context context, String sid) {
		super(context);
		this.sid = sid;
	}
	
	public void setLastId(long lastId) {
		this.lastId = lastId;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		JSONObject jsonObject = thread.getData();
		if(jsonObject != null){
			sessionFlag = jsonObject.optInt("session_flag", 0);
			JSONArray jsonArray = jsonObject.optJSONArray("comments");
			// If comments is absent, the previous list, or null, is kept rather than replaced with
			// an empty one.
			if(null != jsonArray){
				comments = new ArrayList<MoveCarMSGItem>();
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject json = jsonArray.optJSONObject(i);
					if(null != json){
						MoveCarMSGItem item = MoveCarMSGItem.parse(json);
						// Entries that are not objects, or that parse to null, are skipped, so the
						// list can be shorter than the array.
						if(null != item){
							comments.add(item);
						}
					}
				}
			}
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
		return ServerUrls.buildUrl("car/shift/comments");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams().put("sid", this.sid);
		// A lastId of 0, the default, sends no last parameter.
		if (lastId > 0) {
			params.put("last", lastId);
		}
		return params;
	}
	
	public long getLastId() {
		return this.lastId;
	}
	
	public ArrayList<MoveCarMSGItem> getComments() {
		return comments;
	}
	
	/**
	 * Returns the session_flag read in onResponse, or 0 if it was absent or no response has
	 * arrived yet.
	 */
	public int cancelThreads() {
		return sessionFlag;
	}

}
