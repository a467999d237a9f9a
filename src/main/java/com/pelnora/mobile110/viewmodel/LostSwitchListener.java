/*
 * Mirrors the lost slide switch into the view model's lost field as OPEN or CLOSE and then posts
 * the user settings, so the field changes before each post.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.mobile110.widget.SlideSwitch;

class LostSwitchListener implements SlideSwitch.SlideListener {
    final NotifyViewModel viewModel;

    LostSwitchListener(NotifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void open() {
        viewModel.lost.set(NotifyViewModel.OPEN);
        viewModel.postUserSetting();
    }

    @Override
    public void close() {
        viewModel.lost.set(NotifyViewModel.CLOSE);
        viewModel.postUserSetting();
    }
}
