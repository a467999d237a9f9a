/*
 * Handles a tap on an image in the grid. It stores the image's file path as the selection and
 * finishes choosing.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    ImageItemClickListener(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageViewHolder holder = (ImageViewHolder) view.getTag();
        if (holder != null) {
            // mSelectImagePath is set before onChooseOk is called, so the chosen path is in place
            // when that method runs.
            activity.mSelectImagePath = holder.image.getPath();
            activity.onChooseOk();
        }
    }
}
