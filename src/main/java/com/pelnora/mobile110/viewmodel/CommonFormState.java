package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Observable state for one form row: selection flag, label, value and hint. All start empty, and
 * selected starts false.
 */
public class CommonFormState {

    public ObservableBoolean selected;

    public ObservableField<String> name;

    public ObservableField<String> value;

    public ObservableField<String> hint;

    public CommonFormState() {
        selected = new ObservableBoolean();
        name = new ObservableField<>();
        value = new ObservableField<>();
        hint = new ObservableField<>();
    }

}
