/*
 * Receives the outcome of a license delete request started by
 * LicenseHistoryFragment.deleteLicense. On success it updates the host QueryPointActivity and
 * drops the entry from the fragment's shared licenses list. On failure it shows an error toast.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.QueryPointActivity;
import com.pelnora.mobile110.model.LicenseHistoryData;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class LicenseDeleteCallback implements DataStatusListener {
    final LicenseHistoryFragment fragment;
    final LicenseHistoryData data;

    LicenseDeleteCallback(LicenseHistoryFragment licenseHistoryFragment, LicenseHistoryData licenseHistoryData) {
        this.fragment = licenseHistoryFragment;
        this.data = licenseHistoryData;
    }

    public void DataStatusChanged(RequestThread requestThread, int i, int i2) {
        // A detached fragment returns null here, and then the result is ignored entirely,
        // including hiding the loading indicator.
        QueryPointActivity queryPointActivity = (QueryPointActivity) this.fragment.getActivity();
        if (queryPointActivity != null) {
            queryPointActivity.showLoading(false);
            // Zero means the delete succeeded. Any other value goes to the toast as an error code,
            // with the delete-failed string as fallback text.
            if (i2 == 0) {
                queryPointActivity.setEditMode(false);
                queryPointActivity.removeLicense(this.data.mQid);
                // Removes the instance given to the constructor. List.remove uses equals and drops
                // only the first match.
                this.fragment.licenses.remove(this.data);
                // The adapter is refreshed only while entries remain.
                if (!this.fragment.licenses.isEmpty()) {
                    this.fragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            ToastManager.getInstance().resolveErrorText(requestThread, i2, this.fragment.getString(R.string.license_his_delete_fail));
        }
    }
}
