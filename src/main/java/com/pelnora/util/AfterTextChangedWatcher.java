package com.pelnora.util;

import android.text.TextWatcher;

/**
 * A TextWatcher that acts only once a change is made (afterTextChanged).
 */
public abstract class AfterTextChangedWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
