package com.common.viewmodel;

import android.content.Context;

/**
 * The view model of one list row, refreshed with each item the row shows; data is that item.
 */
public abstract class ViewHolderViewModel<T> extends BaseViewModel {

    public T data;

    public ViewHolderViewModel(Context context) {
        super(context);
    }

    public abstract void refresh(T data);
}
