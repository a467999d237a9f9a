/*
 * Requests the license detail for each sid emitted on an Rx stream through the view model's
 * requestLicenseDetail, the same step LicensePointDetailCallback takes on success.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.rx.RxSubscriber;

class LicensePointDetailSubscriber extends RxSubscriber<String> {

    final LicensePointDetailViewModel viewModel;

    LicensePointDetailSubscriber(LicensePointDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(final String sid) {
        requestDetail(sid);
    }

    public void requestDetail(final String sid) {
        viewModel.requestLicenseDetail(sid);
    }

}
