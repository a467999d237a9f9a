/*
 * Thread that compresses the image at activity.imagePath, sets the compressed path on the
 * activity's uploadRequest, and then calls startPlain, so compression always finishes before the
 * upload begins.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.util.ImageUtils;

class FrontImageUploadThread extends Thread {
    final UserIdCardFrontActivity activity;
    FrontImageUploadThread(UserIdCardFrontActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void run() {
        super.run();
        String resImage = ImageUtils.compressImagePath(activity.imagePath);
        activity.uploadRequest.setPhotoPath(resImage);
        activity.uploadRequest.startPlain();

    }
}
