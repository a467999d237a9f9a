package com.pelnora.mobile110.widget.zoomable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelnora.util.AppLogger;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * An image view whose visible part is the crop: saveCroppedIamge writes what the view shows, at
 * the view's size, to a JPEG file.
 */
public class CropImageView extends ImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void saveCroppedIamge(String path) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(cropped));
        try (FileOutputStream out = new FileOutputStream(path)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            AppLogger.logError("CropImageView", "save failed: " + e.getMessage());
        } finally {
            cropped.recycle();
        }
    }
}
