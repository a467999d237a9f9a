/*
 * Opens the share dialog for the license check. It passes the share title and description strings
 * and the activity's static shareUrl as the title, desc and url extras, the same keys
 * HomeSubFragment.shareApp uses.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.R;

/**
 * 分享
 *
 */
class QueryPointShareClickListener implements View.OnClickListener {

	final QueryPointActivity activity;

	QueryPointShareClickListener(QueryPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent shareIntent = new Intent();
		shareIntent
				.putExtra("title",
						activity
								.getString(R.string.share_title_license_check));
		shareIntent
				.putExtra("desc",
						activity
								.getString(R.string.share_desc_license_check));
		shareIntent.putExtra("url",
				QueryPointActivity.shareUrl);
		Share3DialogActivity.start(activity, shareIntent);
	}
}
