/*
 * Declares string-based success and error callbacks for a request result.
 */
package com.pelnora.mobile110.api;

public interface ResultCallback {

    void onSuccess(String result);

    void onError(String errorMsg);
}
