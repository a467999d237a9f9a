/*
 * Turns the server time from a getServerTime request into the identity QR code. The payload joins
 * the current user's id and that timestamp in a URI and is encoded as a 240×240 bitmap shown in
 * the fragment's qrcodeView.
 */
package com.pelnora.mobile110.fragment;

import android.graphics.Bitmap;

import com.common.callback.ResultCallback;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.bean.common.TimestampBean;
import com.pelnora.util.QrCodeUtil;

/**
 * 请求二维码回调。
 */
class QrCodeCallback implements ResultCallback {

    final UserIdCodeFragment fragment;

    QrCodeCallback(UserIdCodeFragment fragment) {
        this.fragment = fragment;
    }

    public void showQrCode(TimestampBean result) {
        String data = String.format("mobile110://sfyz?uid=%s&timestamp=%s", UserManager.getUserId(fragment.getActivity()), result.timestamp);
        Bitmap bitmap = QrCodeUtil.createQrCodeBitmap2(data, 240, 240);
        fragment.qrcodeView.setImageBitmap(bitmap);
    }

    @Override
    public void onSuccess(Object result) {
        showQrCode((TimestampBean) result);
    }
}
