package com.pelnora.mobile110.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.WebActivity;
import com.pelnora.mobile110.adapter.BannerFragmentAdapter;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.entity.bean.BannerInfoBean;
import com.pelnora.server.AppServer;
import com.pelnora.util.LuaScriptManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** H4: the server's banners, one page each in the carousel; an image banner opens its link. */
@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {

    private final AppServer server = new AppServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        Context context = RuntimeEnvironment.getApplication();
        ServerUrls.saveUrl(context, server.baseUrl());
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ReflectionHelpers.setField(cm.getActiveNetworkInfo(), "mTypeName", "MOBILE");
        new File(context.getDir("libs", Context.MODE_PRIVATE), "liblululu.so").createNewFile();
        LuaScriptManager.luaReady = false;
        LuaScriptManager.luaSyncing = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anImageBannerOpensItsLink() {
        AtomicReference<BannerInfoBean> banners = new AtomicReference<>();
        RequestManager.getInstance().getBanners(banners::set);
        await(() -> banners.get() != null);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(home);
        pager.setId(R.id.root_layout);
        home.setContentView(pager);
        pager.setAdapter(new BannerFragmentAdapter(banners.get().banners, home.getFragmentManager()));
        assertEquals(2 * 1000, pager.getAdapter().getCount());
        pager.setCurrentItem(pager.getAdapter().getCount() / 2);
        await(() -> home.findViewById(R.id.item_banner) != null);

        View image = home.findViewById(R.id.item_banner);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(banners.get().banners.get(0).url, opened.getStringExtra("url"));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
