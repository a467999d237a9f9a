/*
 * Holds a face bitmap. On submit it writes the bitmap as a JPEG to a new file, uploads that file
 * through RequestManager and keeps the task id that the upload callback returns.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.util.FileUtils;

public class FacePickerViewModel extends ActivityViewModel {
    public ObservableField<Bitmap> bitmap = new ObservableField<>();
    public ObservableField<String> path = new ObservableField<>();
    public String taskId;

    public FacePickerViewModel(Activity activity) {
        super(activity);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap.set(bitmap);
    }

    /**
     * Saves the bitmap to a fresh JPG path and uploads it; taskId keeps its old value, null at first, until the
     * callback runs.
     */
    public void onSubmit(View view) {
        path.set(FileUtils.getJpgFilePath());
        // With no bitmap nothing is written, yet the upload below is still called with the new
        // path.
        saveBitmap(bitmap.get(), path.get());
        RequestManager.getInstance().uploadImage(path.get(), s -> {
            taskId = s;
        });
    }

    private static void saveBitmap(Bitmap bmp, String file) {
        if (bmp == null) {
            return;
        }
        // try-with-resources closes the stream even when compress fails. Quality 100 is the top
        // JPEG setting, and an IOException is only printed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
