package com.pelnora.mobile110.activity;

import android.graphics.BitmapFactory;

import com.pelnora.mobile110.task.RequestListener;
import com.pelnora.util.ToastManager;

/** The picture code's download for ChangeLoginActivity: shows it, and lets the next request go. */
class LoginCallback implements RequestListener {
    final ChangeLoginActivity activity;

    LoginCallback(ChangeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String path) {
        activity.verifyRequesting = false;
        activity.verifyImage.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    public void onError() {
        activity.verifyRequesting = false;
        ToastManager.getInstance().showNetworkError();
    }
}
