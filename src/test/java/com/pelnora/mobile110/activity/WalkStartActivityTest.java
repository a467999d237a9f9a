package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.service.Mobile110Service;
import com.pelnora.server.TripRoutes;

import com.baidu.location.BDLocation;
import com.pelnora.util.LocationHelper;
import org.robolectric.util.ReflectionHelpers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * T2: a guarded walk to a destination found by search: the expected time
 * from the walking routes, the move started on the server, the walk's status screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkStartActivityTest {

    private AccountTestSupport support;
    private ServiceController<Mobile110Service> serviceController;
    private BDLocation lastLocation;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
        lastLocation = LocationHelper.getInstance().getLastLocation();
        // the session of a trip another test left in this process
        UserManager.setSessionState(0);
        LocationClient.setTestLocation(LocationClient.defaultLocation());
        serviceController = Robolectric.buildService(Mobile110Service.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(support.context, Mobile110Service.class),
                serviceController.get().onBind(new Intent()));
        PoiInfo poi = new PoiInfo();
        poi.name = "王府井";
        poi.address = "东城区王府井大街";
        poi.city = "北京市";
        poi.location = new LatLng(39.9147, 116.4110);
        PoiSearch.setPoiList(Collections.singletonList(poi));
    }

    @After
    public void tearDown() {
        // the trip, the place and the fix this test made are not the next test's
        serviceController.destroy();
        UserManager.setSessionState(0);
        UserManager.setSessionKey(null);
        LocationClient.setTestLocation(LocationClient.defaultLocation());
        ReflectionHelpers.setField(LocationHelper.getInstance(), "lastLocation", lastLocation);
        PoiSearch.setPoiList(null);
        support.stop();
    }

    @Test
    public void walkStartsToTheSearchedPlace() {
        support.logIn("13800004444");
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
        TripRoutes.Move move = TripRoutes.of(support.server).moves.get(0);
        assertEquals(0, move.status);
        assertEquals("王府井", move.toPos.get("loc_name").getAsString());
    }
}
