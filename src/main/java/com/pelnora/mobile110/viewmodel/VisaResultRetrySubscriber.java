/*
 * Re-runs the visa result query with the value delayed by VisaPostResultCallback, continuing
 * polling once per second until the result is ready.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.rx.RxSubscriber;

class VisaResultRetrySubscriber extends RxSubscriber {

    final VisaPostResultCallback parent;

    VisaResultRetrySubscriber(VisaPostResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object result) {
        fetchResult((String) result);
    }

    public void fetchResult(String result) {
        parent.viewModel.getVisaResult(result);
    }
}
