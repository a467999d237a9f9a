/*
 * A keyboard action handler that calls onInputDone when the Done action is pressed. Other actions
 * are ignored.
 */
package com.pelnora.mobile110.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PlateEditorActionListener implements TextView.OnEditorActionListener {
    PlateEditorActionListener(UserAddCarItemActivity activity) {
        this.activity = activity;
    }

    final UserAddCarItemActivity activity;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onInputDone();
        }
        // It returns false even after handling Done, so the TextView still runs its default Done
        // behaviour, such as hiding the soft keyboard.
        return false;
    }
}
