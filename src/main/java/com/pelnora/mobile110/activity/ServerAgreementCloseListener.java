/*
 * Closes ServerAgreementActivity by calling finish, whichever view was clicked.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class ServerAgreementCloseListener implements View.OnClickListener {
	
	final ServerAgreementActivity activity;

	ServerAgreementCloseListener(ServerAgreementActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
