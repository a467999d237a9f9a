/*
 * Under mImagesLock, moves the images buffered in newImages into the adapter and clears the
 * buffer. While mImagesLoading is still true, it then calls updateImageList again.
 */
package com.pelnora.mobile110.activity;

class ImageListRefresher implements Runnable {
    final UserIdCardChooseImageActivity activity;

    ImageListRefresher(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (activity.mImagesLock) {
            if (activity.newImages.size() > 0 && activity.mImageAdapter != null) {
                activity.mImageAdapter.addImages(activity.newImages);
                activity.newImages.clear();
            }
        }
        // Checked outside the lock; once loading is over, the refresh chain stops here.
        if (activity.mImagesLoading) {
            activity.updateImageList();
        }
    }
}
