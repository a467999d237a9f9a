/*
 * Opens the crime detail screen for the warrant of the fragment's submission when the list header
 * is clicked, passing false as the third argument; it is attached only when that warrant is
 * non-null.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.activity.CrimeDetailActivity;

class CrimeHeaderClickListener implements View.OnClickListener {

    final CrimeClueListFragment fragment;

    CrimeHeaderClickListener(CrimeClueListFragment crimeClueListFragment) {
        this.fragment = crimeClueListFragment;
    }

    @Override
    public void onClick(View v) {
        CrimeDetailActivity.start(fragment.getActivity(), fragment.submitList.warrant, false);
    }
}
