package com.pelnora.mobile110;

/** Ids of the bindable variables of the app's layouts (setVariable, notifyPropertyChanged). */
public class BR {
    public static final int _all = 0;
    public static final int addrsBean = 1;
    public static final int viewModel = 2;
}
