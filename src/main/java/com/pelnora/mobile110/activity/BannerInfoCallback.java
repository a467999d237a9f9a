/*
 * Handles a banner info result by storing its banner list on the activity, giving the view pager a
 * fragment adapter over that list, centring the pager, drawing one dot per banner, selecting the
 * first dot and starting auto-scroll. A null or empty list leaves the activity untouched.
 */
package com.pelnora.mobile110.activity;

import com.common.callback.ResultCallback;
import com.pelnora.mobile110.adapter.BannerFragmentAdapter;
import com.pelnora.mobile110.entity.bean.BannerInfoBean;
import com.pelnora.util.AppLogger;

class BannerInfoCallback implements ResultCallback {
    final BannerTestActivity activity;

    BannerInfoCallback(final BannerTestActivity activity) {
        super();
        this.activity = activity;
    }

    public void onBannerInfo(final BannerInfoBean bannerInfoBean) {
        AppLogger.logInfo("getBannerInfo", "getBannerInfo==" + bannerInfoBean.toString());
        if (bannerInfoBean.banners != null && bannerInfoBean.banners.size() > 0) {
            this.activity.banners = bannerInfoBean.banners;
            this.activity.bannerSize = this.activity.banners.size();
            AppLogger.logInfo("getBannerInfo", "bannerSize==" + this.activity.bannerSize);
            this.activity.viewPager.setAdapter(new BannerFragmentAdapter(this.activity.banners, this.activity.getFragmentManager()));
            // The adapter is set first so that getAdapter().getCount() has something to read. With
            // a count of 5, the pager starts at item 5 / 2 = 2.
            this.activity.viewPager.setCurrentItem(this.activity.viewPager.getAdapter().getCount() / 2);
            this.activity.addDots(this.activity.bannerSize);
            AppLogger.logInfo("getBannerInfo", "bannerSizeqq==" + this.activity.bannerSize);
            this.activity.changeDot(0);
            this.activity.startAutoScroll();
        }
    }

    public void onSuccess(Object result) {
        this.onBannerInfo((BannerInfoBean) result);
    }
}
