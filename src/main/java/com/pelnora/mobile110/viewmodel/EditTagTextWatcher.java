package com.pelnora.mobile110.viewmodel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The editable tag shows as selected while it holds text (the binding itself writes the text into
 * extra).
 */
class EditTagTextWatcher implements TextWatcher {
    final EditTagViewModel viewModel;

    EditTagTextWatcher(EditTagViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        viewModel.setSelect(!TextUtils.isEmpty(s));
    }
}
