/*
 * Click handler for the detail fragment that shows the up button, calls showPoints, then hides the
 * footer view, in that order.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class CollapseClickListener2 implements View.OnClickListener {

    final LicenseDetailFragment2 outer;

    CollapseClickListener2(LicenseDetailFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.upButton.setVisibility(View.VISIBLE);
        outer.showPoints();
        outer.footerView.setVisibility(View.GONE);
    }
}
