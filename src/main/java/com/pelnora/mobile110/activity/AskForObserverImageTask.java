/*
 * Loads the image file at the activity's qrFilePath into a Bitmap and shows it in the activity's
 * qrImageView, hiding the loading view. run decodes through decodeImage, and finish displays a
 * given Bitmap through showImage. Both methods work on views and fields held by the activity
 * passed in.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.common.task.EventTask;
import com.pelnora.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;

/**
 * 加载图片
 *
 */
class AskForObserverImageTask extends EventTask<Void, Bitmap> {

    final AskForObserverActivity activity;

    AskForObserverImageTask(AskForObserverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finish(Bitmap data) {
        showImage(data);
    }

    @Override
    public Bitmap run(Void arg0) {
        return decodeImage(arg0);
    }

    public Bitmap decodeImage(Void arg0) {
        // Any failure to open or decode the file leaves this null, so the caller gets null rather
        // than an exception.
        Bitmap bitmap = null;
        FileInputStream fst = null;
        try {
            File file = new File(activity.qrFilePath);
            fst = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fst);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success and after failure alike, so the stream is closed on both paths.
            FileUtils.closeQuietly(fst);
        }

        return bitmap;
    }

    public void showImage(Bitmap bitmap) {
        activity.loadingView.setVisibility(View.GONE);
        // A null bitmap still hides the loading view and shows the image view, only with no image
        // in it.
        activity.qrImageView.setImageBitmap(bitmap);
        activity.qrImageView.setVisibility(View.VISIBLE);
    }
}
