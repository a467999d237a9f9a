package com.pelnora.mobile110.gallery;

import android.net.Uri;

/**
 * One image row of the media store: its file path, its content uri and, when asked for, the path of
 * its mini thumbnail (null when the store has none).
 */
public class GalleryImage {
    private final long id;
    private final String path;
    private final String thumbPath;
    private final Uri uri;

    GalleryImage(long id, String path, String thumbPath, Uri uri) {
        this.id = id;
        this.path = path;
        this.thumbPath = thumbPath;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public Uri getUri() {
        return uri;
    }
}
