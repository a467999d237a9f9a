package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * Shows images full screen, one page each, opened at the tapped one. The tapped image's drawable is
 * its page's placeholder while the full image loads; a tap closes the browser.
 */
public class ImageBrowserActivity extends TActivity {

    private static final String KEY_URLS = "urls";
    private static final String KEY_INDEX = "index";

    /** the drawable of the image tapped to open the browser */
    static Drawable thumbnail;

    int currentIndex;

    public static void start(Activity activity, ArrayList<String> urls, int index, Drawable thumb) {
        thumbnail = thumb;
        Intent intent = new Intent(activity, ImageBrowserActivity.class);
        intent.putStringArrayListExtra(KEY_URLS, urls);
        intent.putExtra(KEY_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(KEY_URLS);
        currentIndex = getIntent().getIntExtra(KEY_INDEX, 0);
        HackyViewPager pager = (HackyViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new ImageBrowserPagerAdapter(this, getSupportFragmentManager(), urls));
        pager.setCurrentItem(currentIndex);
    }

    @Override
    protected void onDestroy() {
        thumbnail = null;
        super.onDestroy();
    }
}
