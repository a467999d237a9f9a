package com.pelnora.mobile110.gallery;

/**
 * Where image lists look for media. ALL covers the external volume and the phone's internal one.
 */
public enum GalleryMediaType {
    ALL
}
