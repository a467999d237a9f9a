package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.event.ShareEvent;
import com.pelnora.mobile110.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** M7: a page is shared to WeChat Moments from the share sheet; WeChat's answer closes it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int shared;

    @Subscribe
    public void onShare(ShareEvent event) {
        shared++;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void pageIsSharedToWechatMoments() {
        Intent page = new Intent()
                .putExtra("title", "平安出行")
                .putExtra("desc", "出行前告诉家人")
                .putExtra("url", "http://127.0.0.1/h5/saveout.html");
        Share3DialogActivity.start(app, page);
        ActivityController<Share3DialogActivity> sheet = Robolectric.buildActivity(Share3DialogActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        sheet.get().findViewById(R.id.share_moments).performClick();
        SendMessageToWX.Req req = WXAPIFactory.lastShared;
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("平安出行", req.message.title);
        assertEquals("http://127.0.0.1/h5/saveout.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // WeChat answers through the app's entry activity
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.get().isFinishing());
        assertEquals(1, shared);
    }
}
