/*
 * Feeds LargeImagePagerActivity's pager with one ZoomImageFragment per entry of
 * activity.imageUrls. Fragments are built through newInstance, so each URL is kept in the
 * fragment's arguments. When a page is destroyed, its image is released before the base adapter
 * removes it.
 */
package com.pelnora.mobile110.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class LargeImagePagerAdapter extends FragmentStatePagerAdapter {
    final LargeImagePagerActivity activity;

    public LargeImagePagerAdapter(LargeImagePagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageUrls.length;
    }

    @Override
    public Fragment getItem(int position) {
        ZoomImageFragment fragment = null;
        if (position >= 0 && activity.imageUrls.length > 0) {
            // The modulo folds any non-negative position back into the array; with 3 URLs,
            // position 5 maps to index 2. Because getCount equals the length, positions handed in
            // here map to themselves.
            int index = position % activity.imageUrls.length;
            fragment = ZoomImageFragment.newInstance(activity.imageUrls[index]);
        }
        return fragment;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ZoomImageFragment) object).releaseImage();
        super.destroyItem(container, position, object);
    }

}
