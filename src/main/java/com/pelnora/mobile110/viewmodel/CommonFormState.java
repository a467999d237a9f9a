package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Observable state of a form: check flag, label, value and hint, and the phone, address and
 * description the lost-child notify header binds. All start empty, and checked starts false.
 */
public class CommonFormState {

    public ObservableBoolean checked;

    public ObservableField<String> name;

    public ObservableField<String> value;

    public ObservableField<String> hint;

    public ObservableField<String> phone;

    public ObservableField<String> address;

    public ObservableField<String> description;

    public CommonFormState() {
        checked = new ObservableBoolean();
        name = new ObservableField<>();
        value = new ObservableField<>();
        hint = new ObservableField<>();
        phone = new ObservableField<>();
        address = new ObservableField<>();
        description = new ObservableField<>();
    }

}
