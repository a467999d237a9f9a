package com.pelnora.mobile110.fragment;

import android.text.Editable;

import com.pelnora.util.AfterTextChangedWatcher;

/**
 * Keeps the chat input's length count and the send button in step with the text.
 */
class InputTextWatcher extends AfterTextChangedWatcher {
    final MoveCarImFragment fragment;

    InputTextWatcher(MoveCarImFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.inputNum != null) {
            fragment.inputNum.setText(String.valueOf(s.length()));
        }
        fragment.updateSendButton();
    }
}
