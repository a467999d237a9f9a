/*
 * Rx subscriber for the delayed retry in CarListCallback: when the delayed item arrives, it
 * ignores the value and asks the callback's activity to load the car list again.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.rx.RxSubscriber;

class CarListNextSubscriber extends RxSubscriber {

    final CarListCallback callback;

    CarListNextSubscriber(CarListCallback callback) {
        this.callback = callback;
    }

    public void onRetry(String o) {
        callback.activity.loadCarList();
    }

    @Override
    public void onNext(Object o) {
        onRetry((String) o);
    }
}
