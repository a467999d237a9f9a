package com.pelnora.mobile110.fragment;

import android.text.Editable;

import com.pelnora.util.AfterTextChangedWatcher;

/**
 * The archive number's delete button shows while it holds text (its help button otherwise).
 */
class ArchiveNoTextWatcher extends AfterTextChangedWatcher {
    final LicenseQueryFragment owner;

    ArchiveNoTextWatcher(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateArchiveNoDeleteButton();
    }
}
