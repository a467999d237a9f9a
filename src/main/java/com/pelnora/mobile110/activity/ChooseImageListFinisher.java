/*
 * Flushes images queued in newImages into the image adapter under mImagesLock, then calls
 * checkImageListFinished once the lock is released.
 */
package com.pelnora.mobile110.activity;

class ChooseImageListFinisher implements Runnable {
    final ChooseImageActivity activity;

    ChooseImageListFinisher(ChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (activity.mImagesLock) {
            // This block takes the same lock a second time; Java monitors are reentrant, so it
            // does not deadlock.
            synchronized (activity.mImagesLock) {
                if (activity.newImages.size() > 0 && activity.mImageAdapter != null) {
                    activity.mImageAdapter.addImages(activity.newImages);
                    activity.newImages.clear();
                }
            }
        }
        activity.checkImageListFinished();
    }
}
