/*
 * Opens QueryPointResultActivity for the tapped license entry, passing its mQid and the value 1.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pelnora.mobile110.activity.QueryPointResultActivity;

class LicenseItemClickListener implements AdapterView.OnItemClickListener {
    final LicenseHistoryFragment fragment;

    LicenseItemClickListener(LicenseHistoryFragment licenseHistoryFragment) {
        this.fragment = licenseHistoryFragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // j is the adapter id, which equals the index into licenses. The header row reports -1 and
        // fails j >= 0.
        if (this.fragment.licenses != null && j >= 0 && j <= ((long) this.fragment.licenses.size())) {
            QueryPointResultActivity.start(this.fragment.getActivity(), this.fragment.licenses.get((int) j).mQid, 1);
        }
    }
}
