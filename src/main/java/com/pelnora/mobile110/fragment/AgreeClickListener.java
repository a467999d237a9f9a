/*
 * Handles the agree button of a HomeHintDialogFragment: it stores true under the
 * "server_agreement" preference, then closes the dialog.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.util.PreferenceStore;

class AgreeClickListener implements View.OnClickListener {
    final HomeHintDialogFragment fragment;

    AgreeClickListener(HomeHintDialogFragment homeHintDialogFragment) {
        this.fragment = homeHintDialogFragment;
    }

    public void onClick(View view) {
        PreferenceStore.setBoolPref("server_agreement", true);
        this.fragment.dismiss();
    }
}
