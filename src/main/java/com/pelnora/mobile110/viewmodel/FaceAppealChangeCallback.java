/*
 * Re-runs the face appeal view model's enable check whenever any observed property changes; the
 * sender and property id are ignored, so every change triggers a full recheck.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.Observable;

class FaceAppealChangeCallback extends Observable.OnPropertyChangedCallback {
    final FaceAppealViewModel viewModel;

    FaceAppealChangeCallback(FaceAppealViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        viewModel.checkEnable();
    }
}
