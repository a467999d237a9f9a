package com.pelnora.mobile110.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.entity.bean.BannerInfoBean;
import com.pelnora.mobile110.fragment.BannerFragment;

import java.util.List;

/**
 * 首页 banner：每页一个 BannerFragment（参数 bannerData），页数放大以便循环滚动，position 取模对应 banner。
 */
public class BannerFragmentAdapter extends PagerAdapter {
    // 循环的圈数
    private static final int LOOPS = 1000;

    private final List<BannerInfoBean.Item> banners;
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    public BannerFragmentAdapter(List<BannerInfoBean.Item> banners, FragmentManager fragmentManager) {
        this.banners = banners;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return banners.size() <= 1 ? banners.size() : banners.size() * LOOPS;
    }

    public Fragment getItem(int position) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putParcelable("bannerData", banners.get(position % banners.size()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
