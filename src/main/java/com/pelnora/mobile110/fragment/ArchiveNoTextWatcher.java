package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The archive number's delete button shows while it holds text (its help button otherwise).
 */
class ArchiveNoTextWatcher implements TextWatcher {
    final LicenseQueryFragment owner;

    ArchiveNoTextWatcher(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateArchiveNoDeleteButton();
    }
}
