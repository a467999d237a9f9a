package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextUtils;

import com.pelnora.util.AfterTextChangedWatcher;

/**
 * OK is enabled while both the archive number and the ID number hold text, as the ID number's
 * watcher does from the other field.
 */
class ArchiveNoChangeWatcher extends AfterTextChangedWatcher {
    final LicenseQueryFragment owner;

    ArchiveNoChangeWatcher(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(owner.idNumberEdit.getText()) && !TextUtils.isEmpty(owner.archiveNoEdit.getText())) {
            owner.enableOkButton();
        } else {
            owner.disableOkButton();
        }
    }
}
