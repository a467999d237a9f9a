/*
 * When the second image slot on the detail screen is tapped, opens the image browser at index 1 of
 * activity.imageUrls and passes the drawable that slot's image view currently shows.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.ImageView;

import com.pelnora.mobile110.R;

class LostChildrenSecondImageClickListener implements View.OnClickListener {

    final LostChildrenDetailActivity activity;

    LostChildrenSecondImageClickListener(LostChildrenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView = (ImageView) activity.secondImageLayout.findViewById(R.id.image);
        ImageBrowserActivity.start(activity, activity.imageUrls, 1, imageView.getDrawable());
    }
}
