/*
 * Opens the detail screen for a tapped search result, reading the crime from the CrimeListRowData
 * stored as the row view's tag.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnora.mobile110.adapter.CrimeListRowData;

class CrimeSearchItemClickListener implements AdapterView.OnItemClickListener {
    final CrimeSearchActivity activity;

    CrimeSearchItemClickListener(CrimeSearchActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = view.getTag();
        if (tag != null && (tag instanceof CrimeListRowData)) {
            CrimeListRowData data = (CrimeListRowData) tag;
            // Rows without such data or without a crime are ignored; whether the crime has a
            // report is passed on to the detail screen.
            if (data.crime != null) {
                CrimeDetailActivity.start(this.activity, data.crime, data.crime.hasReport());
            }
        }
    }
}
