/*
 * Click handler that hides the up button, shows the footer view and then calls clearPoints on the
 * detail fragment.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class ExpandClickListener2 implements View.OnClickListener {

    final LicenseDetailFragment2 outer;

    ExpandClickListener2(LicenseDetailFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.upButton.setVisibility(View.GONE);
        outer.footerView.setVisibility(View.VISIBLE);
        outer.clearPoints();
    }
}
