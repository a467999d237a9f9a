/*
 * Submits an ID card number, a name, a location snapshot and, if given, an image file to
 * idcard/check/apply. The sid from the server is stored and then saved, together with the name and
 * card number, as an IDCardIdentityResult through IdCardHistoryCache.saveResult before success is
 * posted. The location comes from the last known location, read once when the request is
 * constructed.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.database.IdCardHistoryCache;
import com.pelnora.mobile110.model.IDCardIdentityResult;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

import java.io.File;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public class IdCardCheckApplyRequest extends BaseRequest {
	private String idCard;
	private String name;
	private UserLocInfo location;
	private String sid;
	private String imagePath;

	public IdCardCheckApplyRequest(Context context, String idCard, String name, String imagePath) {
		super(context);
		this.idCard = idCard;
		this.name = name;
		location = new UserLocInfo(LocationHelper.getInstance().getLastLocation(), 
				System.currentTimeMillis(),
				AppInfo.getInfo());
		this.imagePath = imagePath;
	}
	@Override
	RequestParams getFiles() {
		RequestParams imgFiles;
		// With a non-empty path, the image is attached as the multipart part img1 with a generic
		// binary content type; otherwise the base class's file set is used.
		if (!TextUtils.isEmpty(imagePath)) {
			imgFiles = new RequestParams();
			imgFiles.put("img1", new FileBody(new File(imagePath), "application/octet-stream"));
		} else {
			imgFiles = super.getFiles();
		}
		return imgFiles;
	}
	@Override
	void onResponse(RequestThread thread) {
		JSONObject data = thread.getData();
		// sid must be set first, because getSid below reads this field when the cached record is
		// built.
		sid = data.optString("sid");  
		IDCardIdentityResult identityResult = new IDCardIdentityResult();
		identityResult.sid = getSid();
		identityResult.name = getName();
		identityResult.card_id = getIdCard();
		IdCardHistoryCache.getInstance().saveResult(identityResult);
		postStatus(thread, 0, 0);
	}
	@Override
	String getPath() {
		return ServerUrls.buildUrl("idcard/check/apply");
	}
	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("idcard", idCard);
		params.put("name", name);
		// The pos value is the JSON form of the location captured in the constructor.
		params.put("pos", location.toJson());
		return params;
	}
	public String getName() {
		return name;
	}
	public String getSid() {
		return sid;
	}
	public String getIdCard() {
		return idCard;
	}
	
}
