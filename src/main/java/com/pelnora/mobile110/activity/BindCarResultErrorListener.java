/*
 * While the activity is open, success reloads the result list for activity.vioId and error code
 * 6040 goes to handleSpecialError. Any other error marks the load-more footer as failed and toasts
 * error text that ToastManager resolves, with a fallback message.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class BindCarResultErrorListener implements DataStatusListener {

	private final BindCarResultActivity activity;

	BindCarResultErrorListener(BindCarResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread who, int what, int errorCode) {
		if (!activity.isFinishing()) {
			if (what == 0) {
				activity.loadResult(activity.vioId);
			} else {
				if (errorCode == 6040) {
					activity.handleSpecialError();
				} else {
					activity.loadMoreView.onLoadFailed();
					ToastManager
							.getInstance()
							.resolveErrorText(who, errorCode,
									activity.getString(R.string.toast_wzcx_fail));
					// The empty state appears only when nothing real is listed: either no rows, or
					// only the placeholder row flagged empty_item.
					if (activity.resultItems.size() == 0
							|| activity.resultItems.get(0).empty_item) {
						activity.showEmptyState();
					}
				}
			}
		}
	}
}
