/*
 * Describes one image group built from a GalleryImageList. The final fields keep the type, name,
 * title and list, the image count read once at construction, and the first image's URI as the
 * cover, or null when the group is empty. Only images can change; it starts as an empty list.
 */
package com.pelnora.mobile110.activity;

import android.net.Uri;

import com.pelnora.mobile110.gallery.GalleryImage;
import com.pelnora.mobile110.gallery.GalleryImageList;

import java.util.ArrayList;

class ImageGroup2 {
    public final String name;
    public final String title;
    public final int count;
    public final Uri coverUri;
    public final GalleryImageList mediaGroup;
    public final int type;

    public ArrayList<GalleryImage> images;

    public ImageGroup2(int type, String name, String title, GalleryImageList group) {
        this.type = type;
        this.name = name;
        this.title = title;
        this.mediaGroup = group;
        // The count is read only once, so it does not follow later changes to the list, and a null
        // group throws here.
        this.count = group.getCount();
        this.images = new ArrayList<GalleryImage>();
        if (count > 0) {
            GalleryImage image = group.getImageAt(0, true);
            this.coverUri = image.getUri();
        } else {
            this.coverUri = null;
        }
    }
}
