package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.server.TripRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * T2: a guarded walk to a destination found by search: the expected time
 * from the walking routes, the move started on the server, the walk's status screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkStartActivityTest {

    @Rule
    public final TripTestSupport trip = new TripTestSupport();

    @Before
    public void setUp() {
        PoiInfo poi = new PoiInfo();
        poi.name = "王府井";
        poi.address = "东城区王府井大街";
        poi.city = "北京市";
        poi.location = new LatLng(39.9147, 116.4110);
        PoiSearch.setPoiList(Collections.singletonList(poi));
    }

    @After
    public void tearDown() {
        PoiSearch.setPoiList(null);
    }

    @Test
    public void walkStartsToTheSearchedPlace() {
        trip.support.logIn("13800004444");
        WalkStartActivity start = Robolectric.buildActivity(WalkStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        start.findViewById(R.id.choose_search_bar).performClick();
        Intent searchIntent = shadowOf(start).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.search_text)).setText("王府井");
        ListView results = (ListView) search.findViewById(R.id.search_result_list);
        await(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        shadowOf(start).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        start.findViewById(R.id.choose_destination_start_btn).performClick();
        await(start::isFinishing);
        assertEquals(WalkStatusActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, UserManager.getSessionState());
        TripRoutes.Move move = TripRoutes.of(trip.support.server).moves.get(0);
        assertEquals(0, move.status);
        assertEquals("王府井", move.toPos.get("loc_name").getAsString());
    }
}
