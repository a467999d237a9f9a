package com.pelnora.mobile110.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The clue report's address field: each change may enable or disable the submit button.
 */
class AddressTextWatcher implements TextWatcher {

    final LostChildrenClueReportActivity activity;

    AddressTextWatcher(LostChildrenClueReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitState();
    }
}
