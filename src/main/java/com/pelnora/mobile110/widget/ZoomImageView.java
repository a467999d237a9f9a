package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.photoview.PhotoView;

/**
 * The zoomable image of the image browser and pager pages.
 */
public class ZoomImageView extends PhotoView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
