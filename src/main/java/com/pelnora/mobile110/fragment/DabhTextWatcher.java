/*
 * Keeps the OK button and the dabh field's clear and help icons in step with the dabh field. After
 * each edit it enables OK only when both the ID and the dabh fields hold text, then swaps the
 * icons.
 */
package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class DabhTextWatcher implements TextWatcher
{
    final LicenseAddFragment fragment;
    
    DabhTextWatcher(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {

        CharSequence cardId = fragment.idCardInput.getText().toString().trim();
        CharSequence dabhId = fragment.dabhInput.getText().toString().trim();
        // Both values are trimmed first, so input made only of whitespace counts as empty and
        // keeps OK disabled.
        if(!(TextUtils.isEmpty(cardId) || TextUtils.isEmpty(dabhId))){
            fragment.okButton.setEnabled(true);
        }else{
            fragment.okButton.setEnabled(false);
        }
        
        fragment.updateDabhClearButtons();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        
    }
}
