package com.pelnora.mobile110.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.AccountTestSupport;
import com.pelnora.mobile110.activity.FraudPhoneActivity;
import com.pelnora.mobile110.adapter.BannerFragmentAdapter;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.BannerInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** H4: the server's banners, one page each in the carousel; an image banner opens its link (here the app's own). */
@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void anImageBannerOpensItsLink() {
        AtomicReference<BannerInfoBean> banners = new AtomicReference<>();
        RequestManager.getInstance().getBanners(banners::set);
        AccountTestSupport.await(() -> banners.get() != null);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(home);
        pager.setId(R.id.root_layout);
        home.setContentView(pager);
        pager.setAdapter(new BannerFragmentAdapter(banners.get().banners, home.getFragmentManager()));
        assertEquals(2 * 1000, pager.getAdapter().getCount());
        pager.setCurrentItem(pager.getAdapter().getCount() / 2);
        AccountTestSupport.await(() -> home.findViewById(R.id.item_banner) != null);

        // the next page's banner, whose link is the app's own: gopage://dhfzp, the fraud-phone check
        BannerFragment next = (BannerFragment) home.getFragmentManager().getFragments().stream()
                .filter(f -> "gopage://dhfzp".equals(((BannerFragment) f).bannerItem.url)).findFirst().get();
        View image = next.getView().findViewById(R.id.item_banner);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(FraudPhoneActivity.class.getName(), opened.getComponent().getClassName());
    }
}
