/*
 * Ties the custom ID-card keyboard to the focus of the ID number field: gaining focus shows it and
 * losing focus hides it.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class IdNumberFocusListener implements View.OnFocusChangeListener {
    final LicenseQueryFragment owner;

    IdNumberFocusListener(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            owner.keyboardView.showIdKeyboard();
        }else{
            owner.keyboardView.hideKeyboard();
        }
    }
}
