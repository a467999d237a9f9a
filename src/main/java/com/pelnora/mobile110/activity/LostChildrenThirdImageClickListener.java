/*
 * When the third image slot on the detail screen is tapped, opens the image browser at index 2 of
 * activity.imageUrls and passes the drawable that slot's image view currently shows.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.ImageView;

import com.pelnora.mobile110.R;

class LostChildrenThirdImageClickListener implements View.OnClickListener {

    final LostChildrenDetailActivity activity;

    LostChildrenThirdImageClickListener(LostChildrenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView = (ImageView) activity.thirdImageLayout.findViewById(R.id.image);
        ImageBrowserActivity.start(activity, activity.imageUrls, 2, imageView.getDrawable());
    }
}
