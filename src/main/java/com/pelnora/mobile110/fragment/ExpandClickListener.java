/*
 * Click handler that reverses the collapse step: it hides the up button, shows the footer and
 * calls clearPoints on the owning detail fragment.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class ExpandClickListener implements View.OnClickListener{
    final LicenseDetailFragment owner;

    ExpandClickListener(LicenseDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.btnUp.setVisibility(View.GONE);
        owner.footer.setVisibility(View.VISIBLE);
        owner.clearPoints();
    }
}
