/*
 * Click handler set on markButton for numbers the user has not marked; it sends a mark request
 * through the fragment.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class MarkClickListener implements View.OnClickListener {
    final FraudPhoneResultFragment fragment;

    MarkClickListener(FraudPhoneResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.markPhone();
    }
}
