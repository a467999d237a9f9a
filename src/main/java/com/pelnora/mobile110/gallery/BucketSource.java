package com.pelnora.mobile110.gallery;

import android.net.Uri;

import java.util.HashMap;

/**
 * The image buckets (folders) of one media store volume.
 */
public interface BucketSource {

    /** bucket id -> bucket display name */
    HashMap<String, String> getBucketIds();

    Uri getBaseUri();

    void close();
}
