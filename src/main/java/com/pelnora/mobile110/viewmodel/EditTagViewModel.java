/*
 * Holds the observable state of an editable tag: a label, a selected flag and the typed extra
 * text, plus a TextWatcher built around this instance.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextWatcher;

import com.common.viewmodel.BaseViewModel;

public class EditTagViewModel extends BaseViewModel {
    public ObservableBoolean selected;
    public ObservableField<String> text;
    /**
     * DeblockingViewModel.makeAllPlatforms reads this value and appends it after the selected
     * platforms when it is not empty.
     */
    public ObservableField<String> extra;
    public TextWatcher textWatcher;

    public EditTagViewModel(Context context) {
        super(context);
        selected = new ObservableBoolean();
        text = new ObservableField<>();
        extra = new ObservableField<>();
        textWatcher = new EditTagTextWatcher(this);
    }

    public void setText(String text) {
        this.text.set(text);
    }

    public void setSelect(boolean select) {
        this.selected.set(select);
    }
}
