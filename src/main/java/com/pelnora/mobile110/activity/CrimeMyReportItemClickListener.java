/*
 * Opens the detail screen for a tapped report row, taking the crime from the CrimeListRowData
 * stored in the view's tag.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnora.mobile110.adapter.CrimeListRowData;

class CrimeMyReportItemClickListener implements AdapterView.OnItemClickListener {
    final CrimeMyReportActivity activity;

    CrimeMyReportItemClickListener(CrimeMyReportActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = view.getTag();
        if (tag != null && (tag instanceof CrimeListRowData)) {
            CrimeListRowData data = (CrimeListRowData) tag;
            if (data.crime != null) {
                // Unlike the crime list and search handlers, this passes true as the third
                // argument instead of asking the crime whether it has a report.
                CrimeDetailActivity.start(this.activity, data.crime, true);
            }
        }
    }
}
