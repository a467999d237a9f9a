/*
 * Opens the detail screen for a tapped crime list row, taking the row's data from the clicked
 * view's tag rather than from the position.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnora.mobile110.adapter.CrimeListRowData;

class CrimeListItemClickListener implements AdapterView.OnItemClickListener {
    final CrimeListActivity activity;

    CrimeListItemClickListener(CrimeListActivity crimeListActivity) {
        this.activity = crimeListActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = view.getTag();
        if (tag != null && (tag instanceof CrimeListRowData)) {
            CrimeListRowData data = (CrimeListRowData) tag;
            // Rows whose tag is not CrimeListRowData, or that carry no crime, are ignored; the
            // third argument passes whether the crime has a report.
            if (data.crime != null) {
                CrimeDetailActivity.start(activity, data.crime, data.crime.hasReport());
            }
        }
    }
}
