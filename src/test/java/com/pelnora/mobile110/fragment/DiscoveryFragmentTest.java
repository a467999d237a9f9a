package com.pelnora.mobile110.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.AccountTestSupport;
import com.pelnora.mobile110.activity.HomeActivity;
import com.pelnora.mobile110.activity.HotSearchActivity;
import com.pelnora.util.LocationHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** H6: the discovery tab's categories, the first one's feed: the hot search row, then each item as a news row; the local feed. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void showsCategoriesAndTheFeed() {
        // located, as Home is before the tab is opened (Beijing)
        AccountTestSupport.await(() -> LocationHelper.getInstance().getLastLocation() != null);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout tab = new FrameLayout(home);
        tab.setId(R.id.root_layout);
        home.setContentView(tab);
        home.getFragmentManager().beginTransaction().add(R.id.root_layout, new DiscoveryFragment()).commit();
        home.getFragmentManager().executePendingTransactions();

        TabLayout tabs = (TabLayout) home.findViewById(R.id.category_tabs);
        AccountTestSupport.await(() -> tabs.getTabCount() == 2);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());

        AccountTestSupport.await(() -> home.findViewById(R.id.feed_recycler) != null
                && ((RecyclerView) home.findViewById(R.id.feed_recycler)).getAdapter().getItemCount() == 6);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.feed_recycler);
        feed.measure(0, 0);
        feed.layout(0, 0, 480, 4000);
        // the hot search row first, with three of the items, then every item as a news row
        assertEquals("民警帮助走失老人回家",
                ((TextView) feed.getChildAt(0).findViewById(R.id.third_recommend_text)).getText().toString());
        assertEquals("市公安局开展夏季治安巡查",
                ((TextView) feed.getChildAt(1).findViewById(R.id.title_text)).getText().toString());
        assertEquals("警惕冒充客服退款诈骗",
                ((TextView) feed.getChildAt(4).findViewById(R.id.title_text)).getText().toString());

        // the hot search row hands its links to the hot search
        feed.getChildAt(0).findViewById(R.id.hot_search_text).performClick();
        Intent hot = shadowOf(home).getNextStartedActivity();
        assertEquals(HotSearchActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.hasExtra("itemdata"));

        // 本地: the hot search and the news of the city only, all on one page
        ViewGroup pager = (ViewGroup) home.findViewById(R.id.category_pager);
        RecyclerView local = (RecyclerView) pager.getChildAt(1).findViewById(R.id.feed_recycler);
        AccountTestSupport.await(() -> local.getAdapter().getItemCount() == 3);
    }

    /**
     * Home made again by the system (after a change of its configuration, or of its process) puts
     * the discovery tab's feed back; a pull that reaches no server stops spinning.
     */
    @Test
    public void feedComesBackWithHomeAndAFailedPullStops() {
        Application context = RuntimeEnvironment.getApplication();
        HomeActivity.start(context, true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(context).getNextStartedActivity()).setup();
        AccountTestSupport.await(() -> feedSize(home.get()) == 6);
        home.recreate();
        AccountTestSupport.await(() -> feedSize(home.get()) == 6);

        app.server.stop();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.get().findViewById(R.id.feed_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertTrue(refresh.isRefreshing());
        AccountTestSupport.await(() -> !refresh.isRefreshing());
        home.pause().stop().destroy();
    }

    private static int feedSize(Activity home) {
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.feed_recycler);
        return feed == null || feed.getAdapter() == null ? 0 : feed.getAdapter().getItemCount();
    }
}
