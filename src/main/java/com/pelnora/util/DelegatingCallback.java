/*
 * Forwards onSuccess and onFailure unchanged to the wrapped callback, and compressAll wraps the
 * caller's callback in it.
 */
package com.pelnora.util;

final class DelegatingCallback implements ResultCallback {
    final ResultCallback callback;

    DelegatingCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onSuccess(String s)
    {
        callback.onSuccess(s);
    }
}
