package com.pp.sdk.ui.download;

import android.text.TextUtils;

import com.pp.sdk.bean.PPListAppBean;
import com.pp.sdk.data.model.PageData;
import com.pp.sdk.foundation.http.HttpClient;
import com.pp.sdk.foundation.http.HttpTask;
import com.pp.sdk.foundation.http.MessageHandler;
import com.pp.sdk.foundation.http.result.FailureInfo;
import com.pp.sdk.foundation.http.result.SuccessInfo;
import com.pp.sdk.util.DataCallback;

import java.util.List;

/**
 * 取相关推荐(命令74): 给出应用id时取这些应用的相关应用, 否则取猜你喜欢. 失败时回调null
 */
public class RelatedAppsLoader {
	private static RelatedAppsLoader instance;

	public static RelatedAppsLoader getInstance() {
		if (instance == null) {
			instance = new RelatedAppsLoader();
		}
		return instance;
	}

	public void load(String feedbackParam, List<Integer> ids, DataCallback<PageData<PPListAppBean>> callback) {
		MessageHandler request = new MessageHandler();
		request.commandId = 74;
		request.addParam("ids", TextUtils.join(",", ids));
		send(request, feedbackParam, callback);
	}

	public void load(String feedbackParam, DataCallback<PageData<PPListAppBean>> callback) {
		MessageHandler request = new MessageHandler();
		request.commandId = 74;
		send(request, feedbackParam, callback);
	}

	private void send(MessageHandler request, String feedbackParam, final DataCallback<PageData<PPListAppBean>> callback) {
		if (!TextUtils.isEmpty(feedbackParam)) {
			request.addParam("feedbackParameter", feedbackParam);
		}
		HttpClient.getInstance().sendRequest(request, new HttpTask.RequestCallback() {
			@Override
			@SuppressWarnings("unchecked")
			public boolean onRequestSucceeded(int requestId, int responseCode, MessageHandler requestInfo,
					SuccessInfo successInfo) {
				callback.onDataLoaded((PageData<PPListAppBean>) successInfo.data);
				return true;
			}

			@Override
			public boolean onRequestFailed(int requestId, int errorCode, MessageHandler requestInfo,
					FailureInfo failureInfo) {
				callback.onDataLoaded(null);
				return true;
			}
		});
	}
}
