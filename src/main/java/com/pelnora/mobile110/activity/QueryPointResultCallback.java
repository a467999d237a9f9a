/*
 * Handles the point detail request. On success it stores the detail and shows it. On failure it
 * hides the loading view, shows an error toast and closes the screen.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * 点数回调
 *
 */
class QueryPointResultCallback implements DataStatusListener {

	final QueryPointResultActivity activity;

	QueryPointResultCallback(QueryPointResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread arg0,
			int arg1, int arg2) {
		if (arg1 == 0) {
			activity.result = activity.request.getDetail();
			activity.showResult();
		} else {
			activity.loadingView.setVisibility(View.GONE);
			ToastManager.getInstance().resolveErrorText(arg0, arg2, activity
					.getString(R.string.license_point_query_fail));
			activity.finish();
		}
	}
}
