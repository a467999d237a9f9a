/*
 * Wraps an UploadFileParameter as a database row. The filename becomes id, and the whole parameter
 * is stored as Gson JSON in mainContent, which getFileParameter parses back.
 */
package com.pelnora.mobile110.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnora.util.StringUtil;

/**
 * 上传文件请求入数据库持久化对象
 * 
 */
public class UploadFileDBModel {

	public String id;
	public boolean hasUploaded;
	public String mainContent;

	public UploadFileDBModel() {}
	
	/**
	 * A null parameter or an empty filename leaves every field unset. id and mainContent stay
	 * null, so getFileParameter returns null.
	 */
	public UploadFileDBModel(UploadFileParameter param) {
		if (param != null && !StringUtil.isEmpty(param.filename)) {
			this.id = param.filename;
			hasUploaded = false;
			Gson gson = new Gson();
			mainContent = gson.toJson(param);
		}
	}
	
	public UploadFileParameter getFileParameter() {
		UploadFileParameter param = null;
		if (!TextUtils.isEmpty(mainContent)) {
			Gson gson = new Gson();
			param = gson.fromJson(mainContent, UploadFileParameter.class);
		}
		return param;
	}
	
}
