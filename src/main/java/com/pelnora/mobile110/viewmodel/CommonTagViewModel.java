/*
 * Holds one tag's observable label and selected flag, so a bound layout redraws when setText or
 * setSelect changes them.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.common.viewmodel.BaseViewModel;

public class CommonTagViewModel extends BaseViewModel {

    public ObservableBoolean selected;
    public ObservableField<String> text;

    public CommonTagViewModel(Context context) {
        super(context);
        selected = new ObservableBoolean();
        text = new ObservableField<>();
    }

    public void setText(String text) {
        this.text.set(text);
    }

    /**
     * DeblockingViewModel passes the view's new selected state here after each toggle.
     */
    public void setSelect(boolean select) {
        this.selected.set(select);
    }
}
