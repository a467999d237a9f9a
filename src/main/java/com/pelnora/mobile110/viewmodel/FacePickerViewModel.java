package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.view.View;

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
     * Uploads the file at a fresh JPG path; taskId keeps its old value, null at first, until the
     * callback runs.
     */
    public void onSubmit(View view) {
        path.set(FileUtils.getJpgFilePath());
        RequestManager.getInstance().uploadImage(path.get(), s -> {
            taskId = s;
        });
    }
}
