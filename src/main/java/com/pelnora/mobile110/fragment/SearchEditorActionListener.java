/*
 * Runs the fragment's doSearch when the keyboard's search action fires and reports the event as
 * consumed; any other action, or a null view, returns false so default editor handling continues.
 */
package com.pelnora.mobile110.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final DestinationSearchFragment searchFragment;

    SearchEditorActionListener(DestinationSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v != null && actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchFragment.doSearch();
            return true;
        }
        return false;
    }
}
