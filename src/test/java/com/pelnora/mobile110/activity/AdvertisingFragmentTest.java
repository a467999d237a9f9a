package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.server.StartRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingFragmentTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    /** The server's pop-up activity (common/activity) covers the home screen once its image is in and opens its link; closing it uncovers Home. */
    @Test
    public void popupShowsItsImageAndCloses() {
        // with storage granted the app loads images through its image loader, which reports the load
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartRoutes.of(support.server).popup("img/popup_E0443C.png", "gopage://news");
        ActivityController<HomeActivity> home = support.openHome();
        AccountTestSupport.await(() -> home.get().findViewById(R.id.advertising_layout) != null
                && home.get().findViewById(R.id.advertising_layout).isShown());

        // its link is the app's own page: the news list
        home.get().findViewById(R.id.ad_image).performClick();
        assertEquals(NewsListActivity.class.getName(),
                shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        home.get().findViewById(R.id.ad_close).performClick();
        AccountTestSupport.await(() -> home.get().findViewById(R.id.advertising_layout) == null);
        assertEquals(View.GONE, home.get().findViewById(R.id.ad_container).getVisibility());
    }
}
