/*
 * Holds a cost integer and a content string as observables for binding. The constructor only
 * passes the context to the base class.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.common.viewmodel.BaseViewModel;

public class VisaCostViewModel extends BaseViewModel {
    public ObservableInt cost = new ObservableInt();
    public ObservableField<String> content = new ObservableField<>();

    public VisaCostViewModel(Context context) {
        super(context);
    }
}
