package com.pelnora.mobile110.activity;

import android.text.Editable;

import com.pelnora.util.AfterTextChangedWatcher;

/**
 * The clue report's details field: shows how many of the 200 characters are used, and each change
 * may enable or disable the submit button.
 */
class ExtraInfoTextWatcher extends AfterTextChangedWatcher {

    final LostChildrenClueReportActivity activity;

    ExtraInfoTextWatcher(LostChildrenClueReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.extraCount.setText(String.format("%d/200", s.length()));
        activity.updateSubmitState();
    }
}
