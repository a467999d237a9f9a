/*
 * Uploads one image as the multipart part img to lost/child/file/upload and keeps the returned
 * file_id for getFileId. The local file is removed as soon as the response arrives, before the
 * reply is checked.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.mobile110.api.ServerUrls;

import java.io.File;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public class LostChildFileUploadRequest extends BaseRequest {
	
	private String fileId;
	private String path;

	public LostChildFileUploadRequest(Context context, String path) {
		super(context);
		this.path = path;
	}

	@Override
	RequestParams getFiles() {
		RequestParams params;
		// A null or empty path attaches nothing here and falls back to the base class's files.
		if(!TextUtils.isEmpty(path)){
			params = new RequestParams();
			FileBody fileBody = new FileBody(new File(path), "application/octet-stream");
			params.put("img", fileBody);
		} else {
			params = super.getFiles();
		}
		return params;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		// The file is deleted whether or not the upload succeeded, so a retry needs a new copy.
		if(!TextUtils.isEmpty(path)){
			File file = new File(path);
			if(file.exists()){
				file.delete();
			}
		}
		
		JSONObject data = thread.getData();
		String filId = data.optString("file_id");
		// Only a non-empty file_id updates fileId; otherwise failure 20489 is posted and fileId
		// keeps its earlier value.
		if(!TextUtils.isEmpty(filId)){
			fileId = filId;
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
		return ServerUrls.buildUrl("lost/child/file/upload");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		// A fixed field sent with every upload alongside the file part.
		params.put("extra", "extra");
		return params;
	}
	
	public String getFileId(){
		return fileId;
	}

}
