package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.LocationHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * 选择附近地址: the places near the last fix, nearest first; the one picked goes back to the
 * caller.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestNearAddressActivityTest {

    private static PoiInfo poi(String name, String address, double lat, double lng) {
        PoiInfo p = new PoiInfo();
        p.name = name;
        p.address = address;
        p.city = "北京市";
        p.location = new LatLng(lat, lng);
        return p;
    }

    @After
    public void tearDown() {
        PoiSearch.setPoiList(Collections.<PoiInfo>emptyList());
    }

    @Test
    public void picksANearbyPlace() {
        LocationHelper.getInstance().startLocating();
        AccountTestSupport.await(() -> LocationHelper.getInstance().getLastLocation() != null);
        // places about 300 m, 700 m and 10 km north of the fix
        double lat = LocationHelper.getInstance().getLastLocation().getLatitude();
        double lng = LocationHelper.getInstance().getLastLocation().getLongitude();
        PoiSearch.setPoiList(Arrays.asList(
                poi("天安门", "东长安街", lat + 0.0063, lng),
                poi("故宫博物院", "景山前街4号", lat + 0.0027, lng),
                poi("颐和园", "新建宫门路19号", lat + 0.09, lng)));

        Activity screen = Robolectric.buildActivity(RequestNearAddressActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.near_address_list);
        AccountTestSupport.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("故宫博物院", ((PoiInfo) list.getAdapter().getItem(0)).name);

        shadowOf(list).performItemClick(1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        UserLocInfo picked = (UserLocInfo) shadowOf(screen).getResultIntent().getSerializableExtra("data_key");
        assertEquals("天安门", picked.loc_name);
    }
}
