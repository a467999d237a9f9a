/*
 * Opens the share dialog for the car-move feature. It passes the title and description strings
 * from resources and the activity's URL constant as the title, desc and url extras.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.R;

class ShareCarMoveClickListener implements View.OnClickListener {
	final MoveCarInfoActivity activity;

	ShareCarMoveClickListener(MoveCarInfoActivity movecarinfoactivity) {
		activity = movecarinfoactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("title", activity.getString(R.string.share_title_car_move));
		intent.putExtra("desc", activity.getString(R.string.share_desc_car_move));
		intent.putExtra("url", MoveCarInfoActivity.URL);
		Share3DialogActivity.start(activity, intent);
	}
}
