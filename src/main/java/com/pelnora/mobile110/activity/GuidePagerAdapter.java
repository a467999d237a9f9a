/*
 * Pager adapter for the guide screens. It builds four fragments into the activity's fragments
 * list, which both getCount and getItem then read.
 */
package com.pelnora.mobile110.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelnora.mobile110.fragment.GuideFragment;

import java.util.ArrayList;

/**
 * 引导页适配器
 */
class GuidePagerAdapter extends FragmentStatePagerAdapter {
    final GuideActivity activity;

    public GuidePagerAdapter(GuideActivity guideactivity, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        activity = guideactivity;
        // Replaces any existing list on the activity, so each adapter construction starts with
        // exactly four pages.
        activity.fragments = new ArrayList<>();
        GuideFragment guidefragment = GuideFragment.newInstance(1, false);
        GuideFragment guidefragment1 = GuideFragment.newInstance(2, false);
        GuideFragment guidefragment2 = GuideFragment.newInstance(3, false);
        // Only the fourth page receives the activity's showEnterButton flag. Pages 1–3 always pass
        // false.
        GuideFragment guidefragment3 = GuideFragment.newInstance(4, activity.showEnterButton);
        activity.fragments.add(guidefragment);
        activity.fragments.add(guidefragment1);
        activity.fragments.add(guidefragment2);
        activity.fragments.add(guidefragment3);
    }

    public int getCount() {
        return activity.fragments.size();
    }

    public Fragment getItem(int i) {
        // Out-of-range positions return null instead of throwing. For example, position 4 with
        // four pages gives null.
        return ((i < 0) || (i >= activity.fragments.size())) ? null : (Fragment) activity.fragments.get(i);
    }

    public int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager rebuild every
        // page instead of reusing it.
        return -2;
    }
}
