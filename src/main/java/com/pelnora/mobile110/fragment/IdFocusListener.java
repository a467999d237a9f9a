/*
 * Ties the custom ID keyboard to the ID field's focus, showing it when the field gains focus and
 * hiding it when it loses focus.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class IdFocusListener implements View.OnFocusChangeListener
{
    final LicenseAddFragment fragment;
    
    IdFocusListener(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    public void onFocusChange(View v, boolean hasFocus) {
		
		if (hasFocus) {
			fragment.keyboardView.showIdKeyboard();
		}else{
	        fragment.keyboardView.hideKeyboard();
		}
	}
}
