/*
 * Writes the app's share icon as a PNG to shareIconPath on a worker thread. It also shrinks the
 * activity's thumbBitmap to 100 by 100 pixels, then returns the decoded icon. The result callback
 * does nothing with it.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.R;

import java.io.FileOutputStream;

class ShareBitmapTask extends AsyncTask {

    ShareBitmapTask(Share3DialogActivity activity) {
        super();
        this.activity = activity;
    }

    final Share3DialogActivity activity;

    @Override
    public Bitmap run() {
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher_for_share);
        FileOutputStream fos = null;
        try {
            // The file at shareIconPath is overwritten on every run.
            fos = new FileOutputStream(Share3DialogActivity.shareIconPath);
            // PNG is lossless, so the quality value of 100 is ignored by Bitmap.compress.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            if (activity.thumbBitmap != null) {
                // The new bitmap copies the source's pixel config, so the scaled thumbnail keeps
                // the same format.
                Bitmap thumb2 = Bitmap
                        .createBitmap(100, 100, activity.thumbBitmap.getConfig());
                Canvas canvas2 = new Canvas(thumb2);
                Rect dst2 = new Rect(0, 0, thumb2.getWidth(),
                        thumb2.getHeight());
                // A null source rect draws the whole image stretched into the 100x100 target, so
                // the aspect ratio is lost. For example, a 200x100 image is squashed to a square.
                canvas2.drawBitmap(activity.thumbBitmap, null, dst2, null);
                // The original thumbBitmap is replaced by the scaled copy.
                activity.thumbBitmap = thumb2;
            }
            return bmp;
        } catch (Exception e) {
            // If an exception occurs here, execution falls through to the final return, so the
            // icon is still returned even when writing the file fails.
            e.printStackTrace();
        } finally {
            // flush and close each have their own try, so a failure in flush still lets close run.
            try {
                fos.flush();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                fos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bmp;
    }

    @Override
    public void result(Object val) {
        onBitmapReady((Bitmap) val);
    }

    public void onBitmapReady(Bitmap bitmap) {

    }
}
