package com.pelnora.mobile110.activity;

import android.text.Editable;

import com.pelnora.util.AfterTextChangedWatcher;

/**
 * The clue report's address field: each change may enable or disable the submit button.
 */
class AddressTextWatcher extends AfterTextChangedWatcher {

    final LostChildrenClueReportActivity activity;

    AddressTextWatcher(LostChildrenClueReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitState();
    }
}
