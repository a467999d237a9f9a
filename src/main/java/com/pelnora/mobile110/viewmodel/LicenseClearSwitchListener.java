/*
 * Mirrors the license-clear slide switch into the view model's license_clear field as OPEN or
 * CLOSE, then posts the user settings; in both directions the field is updated before the post.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.mobile110.widget.SlideSwitch;

class LicenseClearSwitchListener implements SlideSwitch.SlideListener {
    final NotifyViewModel viewModel;

    LicenseClearSwitchListener(NotifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void open() {
        viewModel.license_clear.set(NotifyViewModel.OPEN);
        viewModel.postUserSetting();
    }

    @Override
    public void close() {
        viewModel.license_clear.set(NotifyViewModel.CLOSE);
        viewModel.postUserSetting();
    }
}
