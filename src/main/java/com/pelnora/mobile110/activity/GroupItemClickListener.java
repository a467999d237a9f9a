/*
 * Handles a tap on a row of the group popup. It loads that group's images, closes the popup and
 * shows the group's title in the title bar.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    GroupItemClickListener(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        // Rows with no tag, or with a holder that has no group, are ignored.
        if (holder != null && holder.group != null) {
            activity.loadImages(holder.group);
            // The images are requested before the popup is dismissed. Dismissing it triggers
            // PopupDismissListener, which detaches the list's adapter.
            activity.mPopWindows.dismiss();
            activity.mTitleText.setText(holder.group.title);
        }
    }
}
