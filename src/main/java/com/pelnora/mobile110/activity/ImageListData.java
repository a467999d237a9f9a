package com.pelnora.mobile110.activity;

/**
 * A fixed image group of the picker: its group type, the media it includes, its bucket id and the
 * string naming it.
 */
class ImageListData {
    final int type;
    final int inclusion;
    final String bucketId;
    final int nameResId;

    ImageListData(int type, int inclusion, String bucketId, int nameResId) {
        this.type = type;
        this.inclusion = inclusion;
        this.bucketId = bucketId;
        this.nameResId = nameResId;
    }
}
