package com.common.viewmodel;

import android.content.Context;
import android.content.res.Resources;

/**
 * Base of the view models bound to layouts: the context it works in and its resources.
 */
public class BaseViewModel {

    public Context context;
    public Resources resources;

    public BaseViewModel(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }
}
