/*
 * Triggers the visa input view model's checkEnable after any observed property change, ignoring
 * the sender and property id.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.Observable;

class VisaInputChangeCallback extends Observable.OnPropertyChangedCallback {
    final VisaInputViewModel viewModel;

    VisaInputChangeCallback(VisaInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        viewModel.checkEnable();
    }
}
