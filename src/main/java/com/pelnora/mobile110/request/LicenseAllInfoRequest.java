/*
 * Loads all licence records for a uid from user/driver/licenses by parsing the raw response text
 * into a JSON object and handing it to LicenseHistoryData.parse. It opts into the base-class cache
 * under a fixed key with the uid as the extra, and asks for responses to be saved.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.LicenseHistoryData;

import java.util.ArrayList;

import org.json.JSONObject;

public class LicenseAllInfoRequest extends BaseRequest {
	public String uid;
	public ArrayList<LicenseHistoryData> licenses;

	public LicenseAllInfoRequest(Context context, String uid) {
		super(context);
		this.uid = uid;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		try {
			// Uses getResponseText rather than getData, so the whole body goes to the parser;
			// malformed text throws into the catch, which posts code 20489.
			JSONObject jsonObj = new JSONObject(thread.getResponseText());
			if (jsonObj != null) {
				licenses = LicenseHistoryData.parse(jsonObj);
			} else {
				result = 1;
				err = 20489;
			}
		} catch (Exception ex) {
			result = 1;
			err = 20489;
			ex.printStackTrace();
		}

		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/driver/licenses");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("uid", this.uid);
		return params;
	}

	public ArrayList<LicenseHistoryData> getLicenses() {
		return licenses;
	}
	
	@Override
	protected boolean usesCache() {
		return true;
	}

	@Override
	protected String getCacheKey() {
		return "LicenseAllInfoRequest";
	}

	@Override
	protected String getCacheExtra() {
		// With the uid as the extra, cached lists for different users are kept apart.
		return uid;
	}
	
	@Override
	protected boolean shouldSaveCache(){
		return true;
	}
}
