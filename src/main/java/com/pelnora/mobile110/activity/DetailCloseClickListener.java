/*
 * Click listener that closes the detail activity it was built with, whichever view was clicked.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 关闭页面
 *
 */
class DetailCloseClickListener implements View.OnClickListener {

	final NewDetailActivity activity;

	DetailCloseClickListener(NewDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
