/*
 * Click handler that switches the license detail screen to show the point list: it shows the up
 * button, calls showPoints and hides the footer.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class CollapseClickListener implements View.OnClickListener{
    final LicenseDetailFragment owner;

    CollapseClickListener(LicenseDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.btnUp.setVisibility(View.VISIBLE);
        owner.showPoints();
        owner.footer.setVisibility(View.GONE);
    }
}
