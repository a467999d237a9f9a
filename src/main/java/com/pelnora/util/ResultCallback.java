/*
 * Callback for string results, where onFailure carries no error details.
 */
package com.pelnora.util;

public interface ResultCallback {

    void onSuccess(String path);
    void onFailure();
}
