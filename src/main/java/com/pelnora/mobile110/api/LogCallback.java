/*
 * Writes the raw response body, or the failure message, to the debug log. Nothing is passed on to
 * a caller.
 */
package com.pelnora.mobile110.api;

import com.pelnora.util.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogCallback implements Callback<ResponseBody> {
    final RequestManager api;

    LogCallback(RequestManager api) {

        this.api = api;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A null body or a read error throws here, and the handler only prints the stack
            // trace.
            String content = response.body().string();
            AppLogger.logDebug("callback:" + content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logDebug("callback fail:" + t.getMessage());
    }
}
