/*
 * Checks a face-check result. Any status other than 1 shows a failure toast and closes the web
 * activity, while status 1 leaves it open.
 */
package com.pelnora.mobile110.activity;

import com.common.callback.ResultCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.common.FaceCheckState;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.ToastManager;

class FaceCheckCallback implements ResultCallback {
    final WebActivity activity;

    FaceCheckCallback(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    public void onFaceCheck(final LWBean<FaceCheckState> bean) {
        // getData() is read without a null check, so every result passed here must carry data.
        if (bean.getData().getStatus() != 1) {
            ToastManager.getInstance().showToast(this.activity.getString(R.string.face_check_failed));
            this.activity.finish();
        }
    }

    public void onSuccess(Object result) {
        this.onFaceCheck((LWBean<FaceCheckState>) result);
    }
}
