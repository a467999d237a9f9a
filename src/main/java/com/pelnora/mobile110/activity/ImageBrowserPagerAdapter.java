/*
 * Supplies ImageBrowserActivity's pager with one ZoomImageFragment per URL, setting each
 * fragment's image URL. The page at activity.currentIndex also receives the static
 * ImageBrowserActivity.thumbnail through setPlaceholder.
 */
package com.pelnora.mobile110.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelnora.mobile110.fragment.ZoomImageFragment;

import java.util.ArrayList;

class ImageBrowserPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> urls;
    final ImageBrowserActivity activity;

    public ImageBrowserPagerAdapter(ImageBrowserActivity activity, FragmentManager fm, ArrayList val) {
        super(fm);
        this.activity = activity;
        this.urls = val;
    }

    @Override
    public int getCount() {
        return urls != null ? urls.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A null list or a position outside the list returns null instead of a fragment.
        if (urls != null && position >= 0 && position < urls.size()) {
            ZoomImageFragment imageFragment = new ZoomImageFragment();
            imageFragment.setImageUrl(urls.get(position));
            // Only the page the browser opened on gets the thumbnail; pages reached by swiping get
            // none.
            if (position == activity.currentIndex) {
                imageFragment.setPlaceholder(ImageBrowserActivity.thumbnail);
            }
            fragment = imageFragment;
        }
        return fragment;
    }
}
