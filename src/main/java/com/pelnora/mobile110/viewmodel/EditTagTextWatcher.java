package com.pelnora.mobile110.viewmodel;

import android.text.Editable;
import android.text.TextUtils;

import com.pelnora.util.AfterTextChangedWatcher;

/**
 * The editable tag shows as selected while it holds text (the binding itself writes the text into
 * extra).
 */
class EditTagTextWatcher extends AfterTextChangedWatcher {
    final EditTagViewModel viewModel;

    EditTagTextWatcher(EditTagViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void afterTextChanged(Editable s) {
        viewModel.setSelect(!TextUtils.isEmpty(s));
    }
}
