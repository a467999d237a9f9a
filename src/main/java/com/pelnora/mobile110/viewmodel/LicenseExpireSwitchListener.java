/*
 * Mirrors the license-expire slide switch into the view model's license_expire field as OPEN or
 * CLOSE, then posts the user settings, updating the field before each post.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.mobile110.widget.SlideSwitch;

class LicenseExpireSwitchListener implements SlideSwitch.SlideListener {
    final NotifyViewModel viewModel;

    LicenseExpireSwitchListener(NotifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void open() {
        viewModel.license_expire.set(NotifyViewModel.OPEN);
        viewModel.postUserSetting();
    }

    @Override
    public void close() {
        viewModel.license_expire.set(NotifyViewModel.CLOSE);
        viewModel.postUserSetting();
    }
}
