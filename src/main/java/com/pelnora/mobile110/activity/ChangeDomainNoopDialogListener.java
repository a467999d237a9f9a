/*
 * Click handler that does nothing, for a dialog button whose only effect is whatever the dialog
 * does on its own.
 */
package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

class ChangeDomainNoopDialogListener implements DialogInterface.OnClickListener {

	private final ChangeDomainActivity activity;
	
	ChangeDomainNoopDialogListener(final ChangeDomainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
