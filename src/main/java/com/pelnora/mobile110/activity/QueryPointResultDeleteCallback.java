/*
 * Handles the record delete request. The loading view is hidden in both outcomes. On failure the
 * delete button is enabled again so the delete can be tried again, and an error toast is shown.
 */
package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * 删除回调
 *
 */
class QueryPointResultDeleteCallback implements DataStatusListener {

	final QueryPointResultActivity activity;

	QueryPointResultDeleteCallback(QueryPointResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread arg0, int arg1,
			int arg2) {
		activity.loadingView.setVisibility(View.GONE);
		if (arg1 == 0) {
			// On success the button stays disabled, and the deleted hid goes back with RESULT_OK
			// before closing.
			activity.setBtnEnable(activity.deleteButton, false);
			Intent intent = new Intent();
			intent.putExtra("hid", activity.hid);
			// RESULT_OK together with the hid extra is what the launching screen receives in
			// onActivityResult.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			activity.setBtnEnable(activity.deleteButton, true);
			ToastManager.getInstance().resolveErrorText(arg0, arg2, activity
					.getString(R.string.license_his_delete_fail));
		}
	}
}
