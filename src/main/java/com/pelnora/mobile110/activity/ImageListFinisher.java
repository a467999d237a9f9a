/*
 * Runs when loading ends. Under mImagesLock it moves any images still waiting in
 * activity.newImages into the adapter and clears the buffer, then calls checkImageListFinished.
 */
package com.pelnora.mobile110.activity;

class ImageListFinisher implements Runnable {
    final UserIdCardChooseImageActivity activity;

    ImageListFinisher(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (activity.mImagesLock) {
            synchronized (activity.mImagesLock) {
                // While the adapter is null, nothing is moved and the images stay in newImages.
                if (activity.newImages.size() > 0 && activity.mImageAdapter != null) {
                    activity.mImageAdapter.addImages(activity.newImages);
                    activity.newImages.clear();
                }
            }
        }
        activity.checkImageListFinished();
    }
}
