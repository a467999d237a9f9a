/*
 * Submits the license query when the IME done action fires on the archive number field and that
 * field has text. submitQuery still checks the ID number.
 */
package com.pelnora.mobile110.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class QueryEditorActionListener implements TextView.OnEditorActionListener{
    final LicenseQueryFragment owner;

    QueryEditorActionListener(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (owner.archiveNoEdit.getText().length() > 0) {
                owner.submitQuery();
            }
        }
        // Returning false leaves the action unconsumed, so the default done handling still runs.
        return false;
    }
}
