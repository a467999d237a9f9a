/*
 * Runs when the group popup closes. It clears the selected state of mTitleSign and removes the
 * adapter from the popup's list_view.
 */
package com.pelnora.mobile110.activity;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelnora.mobile110.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    PopupDismissListener(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public void onDismiss() {
        activity.mTitleSign.setSelected(false);
        ListView listView = (ListView) activity.mPopWindows.getContentView().findViewById(R.id.list_view);
        // Removing the adapter makes the list drop its rows while the popup is hidden.
        listView.setAdapter(null);
    }
}
