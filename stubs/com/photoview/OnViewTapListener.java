// Stand-in for the photo-view library's OnViewTapListener (not served): told of a tap anywhere on
// the view, with its position.
package com.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
