/*
 * Lists lost children one page at a time, either the current user's own reports or the public
 * list, chosen by mine. Each array element is kept as a raw JSONObject. Only the first public page
 * goes through the cache.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LostChildrenListRequest extends BaseRequest {
	
	private int page;
	private int num;
	private boolean mine;
	
	private ArrayList<JSONObject> children;

	public LostChildrenListRequest(Context context,
			int page, int num, boolean mine) {
		super(context);
		this.page = page;
		this.num = num;
		this.mine = mine;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		JSONObject jsonObject = thread.getData();
		if(jsonObject != null){
			JSONArray childrenArray = jsonObject.optJSONArray("children");
			ArrayList<JSONObject> objects = new ArrayList<JSONObject>();
			// Non-object entries become null elements in the list.
			for(int i = 0; i < childrenArray.length(); i++){
				objects.add(childrenArray.optJSONObject(i));
			}
			this.children = objects;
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
		// Example: mine=true requests lost/child/my/report, and mine=false requests lost/children.
		return mine ? ServerUrls.buildUrl("lost/child/my/report") : 
			ServerUrls.buildUrl("lost/children");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("num", String.valueOf(num)).put("page", String.valueOf(page));
		return params;
	}
	
	public ArrayList<JSONObject> getChildren(){
		return children;
	}
	
	@Override
	protected boolean usesCache() {
		// Example: mine=false with page 0 uses the cache, while page 1 or mine=true skips it.
		return !mine && page == 0;
	}

	@Override
	protected String getCacheKey() {
		return "LostChildrenListRequest";
	}

	@Override
	protected String getCacheExtra() {
		// A constant extra means every cached first page shares one entry, whatever num is.
		return "1";
	}
	
	@Override
	protected boolean shouldSaveCache(){
		return true;
	}

}
