/*
 * Pulls pending messages from v2/messages, whose body is a JSON array. Each object is mapped to
 * PushMessage with Gson and keeps its own JSON text in custom_content. Each message's time is then
 * scaled from seconds to milliseconds and the message is stored in MessageStore, and the collected
 * msg_ids are acknowledged with an AckRequest. Any exception along the way posts failure code
 * 6014.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.database.MessageStore;
import com.pelnora.mobile110.model.PushMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushMessagesRequest extends BaseRequest {
	
	private PushMessage[] messages;

	public PushMessagesRequest(Context context) {
		super(context);
	}

	@Override
	void onResponse(RequestThread thread) {
		int res = 0;
		int errType = 0;
		try {
			String data = thread.getResponseText();
			
			Log.i("datajson", data);
			
			if(!TextUtils.isEmpty(data)){
				JSONArray list = new JSONArray(data);
				if(null != list && list.length() > 0){
					// The array is sized to the JSON list, so slots for non-object entries or null
					// Gson results stay null and are skipped below; getMessageCount counts those
					// slots too.
					messages = new PushMessage[list.length()];
					for(int i = 0; i < list.length(); i++){
						JSONObject obj = list.optJSONObject(i);
						if(null != obj){
							String json = obj.toString();
							Gson gson = new Gson();
							PushMessage message = gson.fromJson(json, PushMessage.class);
							if(null != message){
								message.custom_content = json;
								messages[i] = message;
							}
						}
					}
				}
			}
				
			if (messages != null && messages.length > 0) {
				MessageStore store = MessageStore.getInstance();
				ArrayList<String> msgIds = new ArrayList<String>();
				for (PushMessage message : messages) {
					if (message != null) {
						// Example: time "12" becomes "12000". A null or non-numeric time throws
						// into the catch, and messages stored before it stay stored.
						message.time = String.valueOf(Long.parseLong(message.time) * 1000);
						store.insert(message);
						msgIds.add(message.msg_id);
					}
				}
				if (msgIds.size() > 0) {
					// The acknowledgement is built with the application instance and started with
					// startPlain, separately from this request's own status.
					new AckRequest(PelnoRaApp.getInstance(), msgIds).startPlain();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			res = 1;
			errType = 6014;
			// The early return keeps the status from being posted a second time below.
			postStatus(thread, res, errType);
			return;
		}
		postStatus(thread, res, errType);
	}
	
	public int getMessageCount() {
		return messages != null ? messages.length : 0;
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("v2/messages");
	}

	@Override
	RequestParams getParams() {
		// 发送获取消息集合请求
		RequestParams params = null;
		
		return params;
	}

}
