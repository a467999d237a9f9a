/*
 * Click listener that opens PayCodeInputActivity and finishes the scan screen, so going back does
 * not return to it.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

/**
 * 下一步
 *
 */
class PayScanNextClickListener implements View.OnClickListener {

	final PayScanActivity activity;

	PayScanNextClickListener(PayScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PayCodeInputActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
