package com.pelnora.mobile110.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** The avatar of EditUserInfoActivity shows the name as it is typed. */
class NameWatcher implements TextWatcher {
    final EditUserInfoActivity activity;

    NameWatcher(EditUserInfoActivity activity) {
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
        activity.avatarView.setText(s.toString());
    }
}
