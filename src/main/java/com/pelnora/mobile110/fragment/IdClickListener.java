/*
 * Reopens the custom ID keyboard on a tap of the ID field, which covers a field that already has
 * focus and so gets no focus change.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class IdClickListener implements View.OnClickListener
{
    final LicenseAddFragment fragment;
    
    IdClickListener(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onClick(View v) {
		fragment.keyboardView.showIdKeyboard();
	}
}
