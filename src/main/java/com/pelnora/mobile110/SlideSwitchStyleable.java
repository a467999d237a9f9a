package com.pelnora.mobile110;

/**
 * Attribute arrays of the app's custom views, read with obtainStyledAttributes.
 */
public final class SlideSwitchStyleable {

    public static final int[] IMAGE_PAGER = R.styleable.ImagePager;
    public static final int[] RippleView = R.styleable.RippleView;
}
