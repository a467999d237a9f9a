/*
 * Keeps the four views of one inflated license row, so LicenseListAdapter can rebind a recycled
 * row through its tag without looking the views up again.
 */
package com.pelnora.mobile110.fragment;

import android.widget.TextView;

import com.pelnora.mobile110.widget.DonutProgress;

class LicenseItemHolder {
    final LicenseListAdapter adapter;
    TextView nameView;
    TextView scoreView;
    DonutProgress progressView;
    TextView updateTimeView;

    LicenseItemHolder(LicenseListAdapter licenseListAdapter) {
        this.adapter = licenseListAdapter;
    }
}
