package com.pelnora.mobile110.gallery;

import android.content.ContentResolver;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * Builds gallery image lists over the media store. Bucket ids are the media store's: the hash of the
 * lower-cased folder path.
 */
public class ImageManager {

    public static final int INCLUDE_IMAGES = 1;

    public static final int SORT_ASCENDING = 1;
    public static final int SORT_DESCENDING = 2;

    /** the camera folder of most phones */
    public static final String DEFAULT_IMAGE =
            getBucketId(Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera");
    /** Lenovo phones keep camera shots out of DCIM */
    public static final String LENOVO_IMAGE =
            getBucketId(Environment.getExternalStorageDirectory().toString() + "/Camera");

    public static String getBucketId(String path) {
        return String.valueOf(path.toLowerCase().hashCode());
    }

    public static class ImageListParam {
        public GalleryMediaType location;
        public int inclusion;
        public int sort;
        public String bucketId;
    }

    public static ImageListParam getImageListParam(GalleryMediaType location, int inclusion, int sort,
                                                   String bucketId) {
        ImageListParam param = new ImageListParam();
        param.location = location;
        param.inclusion = inclusion;
        param.sort = sort;
        param.bucketId = bucketId;
        return param;
    }

    public static GalleryImageList makeImageList(ContentResolver resolver, GalleryMediaType location,
                                                 int inclusion, int sort, String bucketId) {
        return makeImageList(resolver, getImageListParam(location, inclusion, sort, bucketId));
    }

    /**
     * ALL lists the external volume's images followed by the internal one's.
     */
    public static GalleryImageList makeImageList(ContentResolver resolver, ImageListParam param) {
        BucketQuery external = new BucketQuery(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                param.sort, param.bucketId);
        BucketQuery internal = new BucketQuery(resolver, MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                param.sort, param.bucketId);
        return new MergedList(external, internal);
    }

    private static class MergedList implements GalleryImageList {
        private final GalleryImageList[] lists;

        MergedList(GalleryImageList... lists) {
            this.lists = lists;
        }

        @Override
        public void open() {
            for (GalleryImageList list : lists) {
                list.open();
            }
        }

        @Override
        public int getCount() {
            int count = 0;
            for (GalleryImageList list : lists) {
                count += list.getCount();
            }
            return count;
        }

        @Override
        public GalleryImage getImageAt(int index, boolean withThumb) {
            for (GalleryImageList list : lists) {
                int count = list.getCount();
                if (index < count) {
                    return list.getImageAt(index, withThumb);
                }
                index -= count;
            }
            return null;
        }

        @Override
        public void close() {
            for (GalleryImageList list : lists) {
                list.close();
            }
        }
    }
}
