/*
 * Calls the visa address view model's checkEnable on any observed property change, regardless of
 * which property or sender fired it.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.Observable;

class VisaAddrChangeCallback extends Observable.OnPropertyChangedCallback {

    final VisaAddrViewModel viewModel;

    VisaAddrChangeCallback(VisaAddrViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        viewModel.checkEnable();
    }
}
