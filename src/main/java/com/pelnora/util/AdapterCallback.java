/*
 * Adapts the library's RequestCallback to ResultCallback: a success object is cast to String and
 * forwarded, and a failure is forwarded without its Throwable.
 */
package com.pelnora.util;

import com.common.callback.RequestCallback;

final class AdapterCallback implements RequestCallback {
    final ResultCallback callback;
    AdapterCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverResult(String result)
    {
        callback.onSuccess(result);
    }

    @Override
    public void onFail(Throwable t) {
        callback.onFailure();
    }

    @Override
    public void onSuccess(Object obj) {
        // The object must be a String, or the cast throws ClassCastException.
        deliverResult((String)obj);
    }
}
