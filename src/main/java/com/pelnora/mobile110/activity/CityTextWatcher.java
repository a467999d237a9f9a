package com.pelnora.mobile110.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The clue report's city field: each change may enable or disable the submit button.
 */
class CityTextWatcher implements TextWatcher {

    final LostChildrenClueReportActivity activity;

    CityTextWatcher(LostChildrenClueReportActivity activity) {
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
