package com.pelnora.mobile110.gallery;

/**
 * A list of gallery images read from the media store. getCount and getImageAt open it on demand;
 * close releases what it holds and a later call opens it again.
 */
public interface GalleryImageList {

    void open();

    int getCount();

    /**
     * @param withThumb also look up the image's mini thumbnail path
     */
    GalleryImage getImageAt(int index, boolean withThumb);

    void close();
}
