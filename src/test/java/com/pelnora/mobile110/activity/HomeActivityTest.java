package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnora.application.UpdateChecker;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.R;
import com.pelnora.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An app older than the version common/active announces is offered the update, which it may put off. */
    @Test
    public void olderAppIsOfferedTheAnnouncedVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerUrls.saveUrl(app, server.baseUrl());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.9";

        Robolectric.buildActivity(HomeActivity.class).setup();
        long deadline = System.currentTimeMillis() + 10_000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.1.0", shadowOf(dialog).getTitle().toString());
        // not forced: it can be put off
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());
        assertTrue(!UpdateChecker.isLatestVersion());
    }

    /** Home's feed comes again every three minutes while its page is there, and no more once it is gone. */
    @Test
    public void feedRefreshEndsWithHomesPage() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            ServerUrls.saveUrl(RuntimeEnvironment.getApplication(), server.baseUrl());
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            RecyclerView list = (RecyclerView) home.get().findViewById(R.id.home_recycler_view);
            AccountTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            RecyclerView.Adapter<?> feed = list.getAdapter();
            AtomicInteger loads = new AtomicInteger();
            feed.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loads.incrementAndGet();
                }
            });

            clock.advanceTimeBy(3, TimeUnit.MINUTES);
            AccountTestSupport.await(() -> loads.get() == 1);

            home.pause().stop().destroy();
            clock.advanceTimeBy(3, TimeUnit.MINUTES);
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertEquals(1, loads.get());
        } finally {
            RxJavaHooks.reset();
        }
    }
}
