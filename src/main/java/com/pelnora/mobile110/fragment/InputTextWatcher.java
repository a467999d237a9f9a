package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the chat input's length count and the send button in step with the text.
 */
class InputTextWatcher implements TextWatcher {
    final MoveCarImFragment fragment;

    InputTextWatcher(MoveCarImFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.inputNum != null) {
            fragment.inputNum.setText(String.valueOf(s.length()));
        }
        fragment.updateSendButton();
    }
}
