/*
 * Opens the custom ID-card keyboard when the ID number field is tapped, including when the field
 * already has focus and no focus change fires.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class IdNumberClickListener implements View.OnClickListener{
    final LicenseQueryFragment owner;

    IdNumberClickListener(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardView.showIdKeyboard();
    }
}
