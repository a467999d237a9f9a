/*
 * Passes the sid from a successful request to the license view model's requestLicenseDetail, and
 * hands any failure to the view model's onFail unchanged.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.callback.RequestCallback;

class LicensePointDetailCallback implements RequestCallback<String> {

    final LicensePointDetailViewModel viewModel;

    LicensePointDetailCallback(LicensePointDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(final String sid) {
        requestDetail(sid);
    }

    public void requestDetail(final String sid) {
        viewModel.requestLicenseDetail(sid);
    }

    @Override
    public void onFail(Throwable e) {
        viewModel.onFail(e);
    }

}
