/*
 * Click handler that shows MoveCarSuggestionFragment for the fragment's activity and its current
 * sid.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final MoveCarDetailFragment fragment;

    DetailClickListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MoveCarSuggestionFragment.show(fragment.getActivity(), fragment.sid);
    }
}
