/*
 * Decodes the share_app_wb_img drawable on a worker thread and stores it in the activity's
 * weiboBitmap when the result arrives.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.R;

class WeiboBitmapTask extends AsyncTask {

    WeiboBitmapTask(Share3DialogActivity activity) {
        super();

        this.activity = activity;
    }

    final Share3DialogActivity activity;

    @Override
    public Bitmap run() {
        Bitmap bitmap = null;
        try {
            // If decoding throws, bitmap stays null, and the result step then stores null.
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_app_wb_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void result(Object val) {
        setWeiboBitmap((Bitmap) val);
    }

    public void setWeiboBitmap(Bitmap bitmap) {
        // A null result replaces any bitmap set earlier.
        activity.weiboBitmap = bitmap;
    }
}
