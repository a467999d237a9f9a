/*
 * Click handler that makes the crime list screen reload its data through reload().
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class CrimeListClickListener implements View.OnClickListener {
    final CrimeListActivity activity;

    CrimeListClickListener(CrimeListActivity crimeListActivity) {
        this.activity = crimeListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.reload();
    }
}
