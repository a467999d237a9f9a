/*
 * Moves queued images from newImages into the image adapter under mImagesLock and clears the
 * queue, then, outside the lock, calls updateImageList again while mImagesLoading stays set.
 */
package com.pelnora.mobile110.activity;

class ChooseImageListRefresher implements Runnable {
    final ChooseImageActivity activity;

    ChooseImageListRefresher(ChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (activity.mImagesLock) {
            if (activity.newImages.size() > 0 && activity.mImageAdapter != null) {
                activity.mImageAdapter.addImages(activity.newImages);
                activity.newImages.clear();
            }
        }
        if (activity.mImagesLoading) {
            activity.updateImageList();
        }
    }
}
