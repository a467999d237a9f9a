/*
 * Background loader that reads the images of one bucket from the media store and queues each one
 * into the activity's newImages under mImagesLock, where the list refresher picks them up. cancel
 * sets a volatile flag that stops the loop between images. Only an uncancelled run calls
 * updateImageListEnd once loading ends.
 */
package com.pelnora.mobile110.activity;

import android.content.ContentResolver;
import android.os.Process;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.gallery.GalleryImage;
import com.pelnora.mobile110.gallery.GalleryImageList;
import com.pelnora.mobile110.gallery.GalleryMediaType;
import com.pelnora.mobile110.gallery.ImageManager;

import java.util.ArrayList;
import java.util.List;

class ImageLoadThread extends Thread {
    private volatile boolean cancelled = false;
    final ChooseImageActivity activity;
    private ImageGroup group;

    public ImageLoadThread(ChooseImageActivity activity, ImageGroup group) {
        this.activity = activity;
        this.group = group;
    }

    private void loadImages(String bname) {
        List<GalleryImage> images = new ArrayList<>();
        ImageManager.ImageListParam param = ImageManager.getImageListParam(GalleryMediaType.ALL, 1, 2, bname);
        ContentResolver resolver = PelnoRaApp.getInstance().getContentResolver();
        GalleryImageList imageList = ImageManager.makeImageList(resolver, param);
        imageList.open();
        for (int i = 0; i < imageList.getCount() && !this.cancelled; i++) {
            GalleryImage image = imageList.getImageAt(i, true);
            images.add(image);
            // Queuing each image under the lock one at a time lets the refreshers drain batches
            // while loading continues.
            synchronized (this.activity.mImagesLock) {
                this.activity.newImages.add(image);
            }
        }
        // The list is closed after the loop whether or not the run was cancelled.
        imageList.close();
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        super.run();
        // Priority 10 is Android's background thread priority, which keeps this work behind the UI
        // thread.
        Process.setThreadPriority(10);
        loadImages(this.group.bucketName);
        if (!this.cancelled) {
            this.activity.updateImageListEnd();
        }
    }

    @Override // java.lang.Thread
    public synchronized void start() {
        super.start();
    }
}
