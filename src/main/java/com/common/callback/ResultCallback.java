package com.common.callback;

/**
 * The result of a request: onSuccess with the value, onFail with the error (ignored unless
 * overridden), so a lambda can stand for the success path alone.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    default void onFail(Throwable e) {
    }
}
