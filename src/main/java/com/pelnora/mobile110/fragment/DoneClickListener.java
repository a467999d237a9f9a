/*
 * Hides the fragment's custom ID-card keyboard when that keyboard's done key is pressed.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.widget.IdCardKeyboardView;

class DoneClickListener implements IdCardKeyboardView.OnDoneClickListener
{
    final LicenseAddFragment fragment;
    
    DoneClickListener(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onDoneClick() {
		fragment.keyboardView.hideKeyboard();
	}
}
