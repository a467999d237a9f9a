/*
 * Background thread that reads the images of one group for UserIdCardChooseImageActivity. It
 * appends each image to the activity's shared newImages buffer under mImagesLock, where
 * ImageListRefresher and ImageListFinisher pick them up. If the loop finishes without a cancel, it
 * calls updateImageListEnd. cancel sets a volatile flag that stops the loop between images and
 * prevents that end call.
 */
package com.pelnora.mobile110.activity;

import android.os.Process;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.gallery.GalleryImage;
import com.pelnora.mobile110.gallery.GalleryImageList;
import com.pelnora.mobile110.gallery.GalleryMediaType;
import com.pelnora.mobile110.gallery.ImageManager;

import java.util.ArrayList;

class ImageLoadThread2 extends Thread {

    private volatile boolean cancelled = false;
    private ImageGroup2 group;

    final UserIdCardChooseImageActivity activity;

    public ImageLoadThread2(UserIdCardChooseImageActivity activity, ImageGroup2 group) {
        super();
        this.activity = activity;
        this.group = group;
    }


    private void loadImages(String path) {
        ArrayList<GalleryImage> newList = new ArrayList<GalleryImage>();

        // The query uses the group's name as its path, with GalleryMediaType.ALL.
        ImageManager.ImageListParam param = ImageManager.getImageListParam(
                GalleryMediaType.ALL, 1, 2, path);
        GalleryImageList galleryItems = ImageManager.makeImageList(PelnoRaApp.getInstance().getContentResolver(), param);
        galleryItems.open();

        // The flag is checked before every image, so a cancel takes effect after the current image
        // at most, and the list is still closed afterwards.
        for (int i = 0; i < galleryItems.getCount() && !cancelled; i++) {
            GalleryImage image = galleryItems.getImageAt(i, true);
            newList.add(image);
            // Taking the lock for each image lets readers drain the buffer while loading goes on,
            // instead of waiting for the whole group.
            synchronized (activity.mImagesLock) {
                activity.newImages.add(image);
            }
        }
        galleryItems.close();

    }


    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void run() {
        super.run();

        // Background priority keeps the scan from competing with foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        loadImages(group.name);
        // After a cancel, updateImageListEnd is not called.
        if (!cancelled) {
            activity.updateImageListEnd();
        }
    }

    @Override
    public synchronized void start() {
        super.start();
    }
}
