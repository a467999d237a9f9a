/*
 * Submits the license form when the keyboard's done action is pressed in the dabh field, as long
 * as that field is not empty.
 */
package com.pelnora.mobile110.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DabhEditorActionListener implements TextView.OnEditorActionListener
{
    final LicenseAddFragment fragment;
    
    DabhEditorActionListener(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (fragment.dabhInput.getText().length() > 0) {
				fragment.submit();
			}
		}
		// Returning false leaves the action unconsumed, so the text view's own handling of it
		// still runs.
		return false;
	}
}
