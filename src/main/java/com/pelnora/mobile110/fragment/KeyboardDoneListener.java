/*
 * Hides the custom ID-card keyboard of LicenseQueryFragment when its done key is pressed.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.widget.IdCardKeyboardView;

class KeyboardDoneListener implements IdCardKeyboardView.OnDoneClickListener{
    final LicenseQueryFragment owner;

    KeyboardDoneListener(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDoneClick() {
        owner.keyboardView.hideKeyboard();
    }
}
