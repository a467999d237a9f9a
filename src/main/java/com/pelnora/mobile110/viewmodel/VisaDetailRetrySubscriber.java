/*
 * Re-issues the visa detail query with the value delayed by VisaDetailCallback, keeping the
 * one-second polling loop going until a ready reply arrives.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.rx.RxSubscriber;

class VisaDetailRetrySubscriber extends RxSubscriber {

    final VisaDetailCallback parent;

    VisaDetailRetrySubscriber(VisaDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object result) {
        fetchDetail((String) result);
    }

    public void fetchDetail(String result) {
        parent.viewModel.getVisaDetail(result);
    }
}
