package com.pelnora.mobile110.gallery;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashMap;

/**
 * The images of one volume (baseUri), limited to one bucket when bucketId is not null, newest first
 * for ImageManager.SORT_DESCENDING. It also lists the volume's buckets.
 */
public class BucketQuery implements BucketSource, GalleryImageList {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
    };

    private static final String[] BUCKET_PROJECTION = {
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    };

    private static final String[] IMAGE_TYPES = {"image/jpeg", "image/png", "image/gif"};

    private final ContentResolver resolver;
    private final Uri baseUri;
    private final int sort;
    private final String bucketId;
    private Cursor cursor;

    public BucketQuery(ContentResolver resolver, Uri baseUri, int sort, String bucketId) {
        this.resolver = resolver;
        this.baseUri = baseUri;
        this.sort = sort;
        this.bucketId = bucketId;
    }

    @Override
    public Uri getBaseUri() {
        return baseUri;
    }

    @Override
    public synchronized void open() {
        if (cursor != null) {
            return;
        }
        StringBuilder where = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " in (?, ?, ?)");
        String[] args = IMAGE_TYPES;
        if (bucketId != null) {
            where.append(" AND ").append(MediaStore.Images.Media.BUCKET_ID).append(" = ?");
            args = new String[]{IMAGE_TYPES[0], IMAGE_TYPES[1], IMAGE_TYPES[2], bucketId};
        }
        String order = sort == ImageManager.SORT_ASCENDING ? " ASC" : " DESC";
        try {
            cursor = resolver.query(baseUri, PROJECTION, where.toString(), args,
                    MediaStore.Images.Media.DATE_TAKEN + order + ", " + MediaStore.Images.Media._ID + order);
        } catch (RuntimeException e) {
            // a volume that is not mounted answers with an error: it holds no images
            cursor = null;
        }
    }

    @Override
    public synchronized int getCount() {
        open();
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public synchronized GalleryImage getImageAt(int index, boolean withThumb) {
        open();
        if (cursor == null || !cursor.moveToPosition(index)) {
            return null;
        }
        long id = cursor.getLong(0);
        String path = cursor.getString(1);
        return new GalleryImage(id, path, withThumb ? queryThumbPath(id) : null,
                ContentUris.withAppendedId(baseUri, id));
    }

    private String queryThumbPath(long imageId) {
        Cursor thumb = null;
        try {
            thumb = MediaStore.Images.Thumbnails.queryMiniThumbnail(resolver, imageId,
                    MediaStore.Images.Thumbnails.MINI_KIND, new String[]{MediaStore.Images.Thumbnails.DATA});
            if (thumb != null && thumb.moveToFirst()) {
                return thumb.getString(0);
            }
        } catch (RuntimeException e) {
            // no thumbnail table: the image is shown from its uri
        } finally {
            if (thumb != null) {
                thumb.close();
            }
        }
        return null;
    }

    @Override
    public HashMap<String, String> getBucketIds() {
        HashMap<String, String> buckets = new HashMap<String, String>();
        Cursor c = null;
        try {
            c = resolver.query(baseUri, BUCKET_PROJECTION, null, null, null);
            while (c != null && c.moveToNext()) {
                buckets.put(c.getString(0), c.getString(1));
            }
        } catch (RuntimeException e) {
            // volume not available: no buckets
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return buckets;
    }

    @Override
    public synchronized void close() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }
}
