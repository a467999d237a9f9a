package com.common.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

/**
 * The view model of one list row, refreshed with each item the row shows; data is that item.
 */
public abstract class ViewHolderViewModel<T> extends BaseViewModel {

    public T data;
    /** the row shows the list's first item (its layout may differ) */
    public ObservableBoolean first = new ObservableBoolean();
    /** the row has been given an item (its layout stays hidden before) */
    public ObservableBoolean init = new ObservableBoolean();

    public ViewHolderViewModel(Context context) {
        super(context);
    }

    public abstract void refresh(T data);
}
