/*
 * Handles a tap on the bind button of MyLicenseListFragment by asking the hosting
 * MyLicenseActivity to start binding a license; other hosts are ignored.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.view.View;

import com.pelnora.mobile110.activity.MyLicenseActivity;

class BindClickListener implements View.OnClickListener{
    final MyLicenseListFragment owner;

    BindClickListener(MyLicenseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Activity activity = owner.getActivity();
        // The instanceof test already rejects null, so a detached fragment or a host that is not
        // MyLicenseActivity simply does nothing.
        if(activity != null && activity instanceof MyLicenseActivity) {
            ((MyLicenseActivity) activity).startBindLicense();
        }
    }
}
