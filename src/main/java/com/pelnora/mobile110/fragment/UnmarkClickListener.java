/*
 * Click handler set on markButton for numbers the user has marked; it sends an unmark request
 * through the fragment.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class UnmarkClickListener implements View.OnClickListener {
    final FraudPhoneResultFragment fragment;

    UnmarkClickListener(FraudPhoneResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.unmarkPhone();
    }
}
