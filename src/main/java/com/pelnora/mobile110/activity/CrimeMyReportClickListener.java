/*
 * Click handler on the my-report screen that makes its loading view visible and then restarts
 * dataRequest through startDirect, so the loading indicator appears before the request runs.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class CrimeMyReportClickListener implements View.OnClickListener {
    final CrimeMyReportActivity activity;

    CrimeMyReportClickListener(CrimeMyReportActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The request restarts only when dataRequest is set.
        this.activity.loadingView.setVisibility(View.VISIBLE);
        if (this.activity.dataRequest != null) {
            this.activity.dataRequest.startDirect();
        }
    }
}
