/*
 * Submits a name, ID card number, current location and a photo for identity checking; the location
 * is captured once at construction and sent as JSON under pos, and the photo is attached as a file
 * part named img1.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

import java.io.File;

import org.apache.http.entity.mime.content.FileBody;

/**
 * 身份证提交认证
 * 
 */
public class IdCardAttestRequest extends BaseRequest {

	private String photoPath;
	private String name;
	private String idCard;
	private UserLocInfo location;

	public IdCardAttestRequest(Context context, String name, String idCard) {
		super(context);
		this.name = name;
		this.idCard = idCard;
		this.location = new UserLocInfo(LocationHelper.getInstance()
				.getLastLocation(), System.currentTimeMillis(),
				AppInfo.getInfo());
	}

	@Override
	RequestParams getFiles() {
		RequestParams files = new RequestParams();
		FileBody fileBody = new FileBody(new File(photoPath),
				"application/octet-stream");
		files.put("img1", fileBody);
		return files;
	}

	@Override
	void onResponse(RequestThread thread) {
		postStatus(thread, 0, 0);
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("idcard/attest/apply");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		if (location != null) {
			params.put("pos", location.toJson());
		}
		params.put("idcard", idCard);
		params.put("name", name);
		return params;
	}

}
