/*
 * Performs the same kind of lookup against driver/info/result, but maps the full response text to
 * LicenseDetailBean with Gson. getData only serves as a presence check, and the bean itself is
 * built from getResponseText.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;

import org.json.JSONObject;

public class LicenseDetailRequest extends BaseRequest{
	private String sid;
	
	private LicenseDetailBean detail;
	
	public LicenseDetailRequest(Context context, String sid) {
		super(context);
		this.sid = sid;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		JSONObject jsonObject = thread.getData();
		// A null getData counts as failure with code 20489 before Gson is tried.
		if(jsonObject != null){
			String liscenseJsonObject = thread.getResponseText();
			Gson gson = new Gson();
			// A new Gson instance is created for each response; a null result from fromJson is
			// treated as failure below.
			detail = gson.fromJson(liscenseJsonObject, LicenseDetailBean.class);
			if(null == detail){
				result = 1;
				err = 20489;
			}
		}else{
			result = 1;
			err = 20489;
		}
		
		postStatus(thread, result, err);
	}
	
	public void setSid(String sid) {
		this.sid = sid;
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("driver/info/result");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("sid", this.sid);
		return params;
	}
	
	public LicenseDetailBean getDetail(){
		return detail;
	}

}
