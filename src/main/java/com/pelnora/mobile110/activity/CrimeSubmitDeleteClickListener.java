/*
 * Asks for confirmation before removing an image from the crime submission, taking the image's
 * path from the clicked view's tag.
 */
package com.pelnora.mobile110.activity;

import android.content.DialogInterface;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.util.DialogUtils;

class CrimeSubmitDeleteClickListener implements View.OnClickListener {
    final CrimeSubmitActivity activity;

    CrimeSubmitDeleteClickListener(CrimeSubmitActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The tag must hold the path String, which is captured as final so the dialog callback
        // removes exactly that path.
        final String path = (String) v.getTag();
        DialogUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.crime_delete_image_tip), this.activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                // Removes the first entry equal to the path from imagePaths, and only then calls
                // refreshImages on the activity.
                CrimeSubmitDeleteClickListener.this.activity.imagePaths.remove(path);
                CrimeSubmitDeleteClickListener.this.activity.refreshImages();
            }
        });
    }
}
