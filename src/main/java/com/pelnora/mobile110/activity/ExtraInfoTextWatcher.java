package com.pelnora.mobile110.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The clue report's details field: shows how many of the 200 characters are used, and each change
 * may enable or disable the submit button.
 */
class ExtraInfoTextWatcher implements TextWatcher {

    final LostChildrenClueReportActivity activity;

    ExtraInfoTextWatcher(LostChildrenClueReportActivity activity) {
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
        activity.extraCount.setText(String.format("%d/200", s.length()));
        activity.updateSubmitState();
    }
}
