/*
 * Re-runs the input view model's checkEnable whenever any observed property changes, whichever
 * property or sender fired it.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.Observable;

class ImmigrationInputChangeCallback extends Observable.OnPropertyChangedCallback {

    final ImmigrationInputViewModel model;

    ImmigrationInputChangeCallback(ImmigrationInputViewModel inputViewModel) {
        model = inputViewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        model.checkEnable();
    }

}
