/*
 * Restores the saved ID number and archive number for the current user into the query fields;
 * LicenseQueryFragment posts it through a Handler when no values come in its arguments. If
 * setCleared was called first, it empties both fields instead. Setting text goes through the field
 * watchers, so the ID is reformatted and the buttons update.
 */
package com.pelnora.mobile110.fragment;

import android.text.TextUtils;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.util.PreferenceStore;

class RestoreInputRunnable implements Runnable{
    final LicenseQueryFragment owner;

    RestoreInputRunnable(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(!owner.cleared) {
            try {
                // Preference keys add the user id to a fixed prefix, so each user gets separate
                // saved input. Empty saved values leave the field unchanged.
                String number = PreferenceStore.getStringPref(owner.getActivity(), "license_key_number" + UserManager.getUserId(PelnoRaApp.getInstance()));
                if (!TextUtils.isEmpty(number)) {
                    owner.idNumberEdit.setText(number);
                }
                String dabh = PreferenceStore.getStringPref(owner.getActivity(), "license_key_dabh" + UserManager.getUserId(PelnoRaApp.getInstance()));
                if (!TextUtils.isEmpty(dabh)) {
                    owner.archiveNoEdit.setText(dabh);
                }
            } catch (Exception e) {
            }
        }else {
            owner.idNumberEdit.setText("");
            owner.archiveNoEdit.setText("");
        }
    }
}
