/*
 * Handles the ID-card result request. On status 0 it reads the parsed result from the activity's
 * request, logs it and displays it. Any other status is ignored.
 */
package com.pelnora.mobile110.activity;

import android.util.Log;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class IdCardIdentifyCallback implements DataStatusListener {

    final IdCardIdentifyResultActivity activity;

    IdCardIdentifyCallback(IdCardIdentifyResultActivity idcardidentifyresultactivity) {
        super();
        activity = idcardidentifyresultactivity;
    }

    public void DataStatusChanged(RequestThread requestthread, int i, int j) {
        if (i == 0) {
            // The result is stored on the activity before display, so other activity code can read
            // it later.
            activity.result = activity.resultRequest.getResult();
            Log.i("id", activity.result.toString());
            activity.showResult(activity.result);
        }
    }
}
