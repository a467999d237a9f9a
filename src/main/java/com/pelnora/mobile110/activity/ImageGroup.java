/*
 * Describes one image bucket: its id, its names, the backing GalleryImageList, and the image count
 * and cover URI taken once at construction.
 */
package com.pelnora.mobile110.activity;

import android.net.Uri;

import com.pelnora.mobile110.gallery.GalleryImage;
import com.pelnora.mobile110.gallery.GalleryImageList;

import java.util.ArrayList;

class ImageGroup {
    public final int bucketId;
    public final String bucketName;
    public final int count;
    public final String displayName;
    public ArrayList<GalleryImage> imageItems;
    public final GalleryImageList imageList;
    public final Uri coverUri;

    public ImageGroup(int bid, String bname, String dname, GalleryImageList images) {
        this.bucketId = bid;
        this.bucketName = bname;
        this.displayName = dname;
        this.imageList = images;
        // count is read a single time, so later changes to the list are not reflected; images must
        // not be null.
        this.count = images.getCount();
        this.imageItems = new ArrayList<>();
        // An empty list leaves coverUri null instead of reading index 0.
        if (this.count > 0) {
            this.coverUri = images.getImageAt(0, true).getUri();
        } else {
            this.coverUri = null;
        }
    }
}
