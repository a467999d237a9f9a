package com.pelnora.util;

import android.view.View;
import android.widget.ImageView;

/**
 * View 的工具类
 */
public class ViewUtils {

    /**
     * VISIBLE or GONE; a null view is skipped
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears the image a recycled view still shows before a new one loads.
     */
    public static void resetImage(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }
}
