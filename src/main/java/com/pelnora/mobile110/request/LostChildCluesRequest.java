/*
 * Pages through the clues for one child at lost/child/{id}/clues, sending the page size as num and
 * the page number as page, and keeps each array element as a raw JSONObject for the caller. A
 * missing body posts code 20489.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LostChildCluesRequest extends BaseRequest {
	
	private String childId;
	private int page;
	private int pageSize;
	private ArrayList<JSONObject> clues;

	public LostChildCluesRequest(Context context, String childId, int page, int pageSize) {
		super(context);
		this.childId = childId;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	void onResponse(RequestThread thread) {
		int res = 0;
		int errType = 0;
		JSONObject data = null;
		data = thread.getData();
		if (data != null) {
			JSONArray array = data.optJSONArray("clues");
			// A fresh list replaces the old one on each response, so earlier pages are not
			// accumulated here.
			ArrayList<JSONObject> results = new ArrayList<JSONObject>();
			for(int i = 0; i < array.length(); i ++){
				// optJSONObject returns null for non-object entries, and those nulls are added as
				// they are, so callers must expect null elements.
				results.add(array.optJSONObject(i));
			}
			this.clues = results;
		} else {
			res = 1;
			errType = 20489;
		}
		
		postStatus(thread, res, errType);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl(String.format("lost/child/%s/clues", childId));
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		// Example: page 2 with pageSize 20 sends num=20 and page=2, both as strings.
		params.put("num", String.valueOf(pageSize)).put("page", String.valueOf(page));
		return params;
	}
	
	public ArrayList<JSONObject> getClues(){
		return this.clues;
	}

}
