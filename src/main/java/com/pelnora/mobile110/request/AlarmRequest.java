/*
 * Builds an alarm submission: getParams sends the alarm type, an optional position JSON, the move
 * id, the text and an isme flag, while getFiles attaches up to three images as octet-stream parts
 * named img1 to img3. When the reply arrives, onResponse posts a success status with fixed zeros
 * and then deletes every listed image file from disk, so callers must pass files they no longer
 * need.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.entity.mime.content.FileBody;

public class AlarmRequest extends BaseRequest {

	private int type;
	private UserLocInfo pos;
	private String moveId;
	private String content;
	/**
	 * Set to true by the constructor and sent as isme "1" or "0".
	 */
	protected boolean isMe;
	private ArrayList<String> imagePaths;

	public AlarmRequest(Context context, int type, UserLocInfo pos, String moveId,
			String content, ArrayList<String> imagePaths) {
		super(context);
		this.type = type;
		this.pos = pos;
		this.moveId = moveId;
		this.content = content;
		this.isMe = true;
		this.imagePaths = imagePaths;
	}

	@Override
	RequestParams getFiles() {
		RequestParams result;
		// Only the first three paths are attached. Example: paths [a, b, c, d] give img1=a, img2=b
		// and img3=c; d is not uploaded but is still deleted in onResponse.
		if (imagePaths != null && imagePaths.size() > 0) {
			result = new RequestParams();
			if (imagePaths.size() > 0) {
				FileBody b = new FileBody(new File(imagePaths.get(0)),
						"application/octet-stream");
				result.put("img1", b);
			}
			if (imagePaths.size() > 1) {
				FileBody b = new FileBody(new File(imagePaths.get(1)),
						"application/octet-stream");
				result.put("img2", b);
			}
			if (imagePaths.size() > 2) {
				FileBody b = new FileBody(new File(imagePaths.get(2)),
						"application/octet-stream");
				result.put("img3", b);
			}
		} else {
			// With no images, the base class's file set is used instead.
			result = super.getFiles();
		}
		return result;
	}

	@Override
	void onResponse(RequestThread thread) {
		int res = 0;
		int errType = 0;
		// The status is posted before the deletion loop runs, so listeners are notified while the
		// image files still exist.
		postStatus(thread, res, errType);
		if (imagePaths != null && imagePaths.size() > 0) {
			for (String p : imagePaths) {
				File f = new File(p);
				if (f.exists()) {
					f.delete();
				}
			}
		}
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("alarm");
	}

	@Override
	RequestParams getParams() {
		// 发送报警请求
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(type));
		// A null position leaves the pos field out rather than sending it empty.
		if (pos != null) {
			params.put("pos", pos.toJson());
		}
		params.put("move_id", moveId);
		params.put("content", content);
		params.put("isme", isMe ? "1" : "0");
		return params;
	}

}
