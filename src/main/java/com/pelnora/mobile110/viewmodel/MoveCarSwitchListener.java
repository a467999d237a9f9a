/*
 * Mirrors the move-car slide switch into the view model's movecar field as OPEN or CLOSE, then
 * posts the user settings after updating the field.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.mobile110.widget.SlideSwitch;

class MoveCarSwitchListener implements SlideSwitch.SlideListener {
    final NotifyViewModel viewModel;

    MoveCarSwitchListener(NotifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void open() {
        viewModel.movecar.set(NotifyViewModel.OPEN);
        viewModel.postUserSetting();
    }

    @Override
    public void close() {
        viewModel.movecar.set(NotifyViewModel.CLOSE);
        viewModel.postUserSetting();
    }
}
