/*
 * Click handler for the result screen's buttons. The flag given at construction decides whether a
 * click finishes the activity or starts identification again.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class IdCardResultClickListener implements View.OnClickListener {
    final IdCardIdentifyResultActivity activity;
    final boolean finishOnClick;

    IdCardResultClickListener(IdCardIdentifyResultActivity idcardidentifyresultactivity, boolean flag) {
        super();
        activity = idcardidentifyresultactivity;
        finishOnClick = flag;
    }

    public void onClick(View view) {
        if (finishOnClick)
            activity.finish();
        else
            activity.identifyAgain();
    }
}
