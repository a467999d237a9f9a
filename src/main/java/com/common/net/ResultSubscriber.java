package com.common.net;

import com.common.callback.ResultCallback;

import rx.Subscriber;

/**
 * Hands an observable's value to a ResultCallback (onSuccess) and its error to onFail. A null
 * callback drops both.
 */
public class ResultSubscriber<T> extends Subscriber<T> {

    private final ResultCallback<T> callback;

    public ResultSubscriber(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onFail(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }
}
