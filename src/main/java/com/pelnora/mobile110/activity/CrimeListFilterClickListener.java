/*
 * Opens the crime filter screen for whichever of the four filter layouts was tapped, passing that
 * layout's current value and a request code.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;

class CrimeListFilterClickListener implements View.OnClickListener {
    final CrimeListActivity activity;

    CrimeListFilterClickListener(CrimeListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Layouts 0 and 3 use single choice with codes 100 and 102, while layouts 1 and 2 use
        // multiple choice with 101 and 103, so the codes do not follow layout order; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.crime_filter_layout_0:
                CrimeFilterActivity.startFilter(this.activity, 100, this.activity.filterValue0);
                return;
            case R.id.crime_filter_layout_1:
                CrimeFilterActivity.startMultiFilter(this.activity, 101, this.activity.filterValue1);
                return;
            case R.id.crime_filter_layout_2:
                CrimeFilterActivity.startMultiFilter(this.activity, 103, this.activity.filterValue2);
                return;
            case R.id.crime_filter_layout_3:
                CrimeFilterActivity.startFilter(this.activity, 102, this.activity.filterValue3);
                return;
            default:
                return;
        }
    }
}
