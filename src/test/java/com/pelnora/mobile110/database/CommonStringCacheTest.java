package com.pelnora.mobile110.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelnora.mobile110.model.WalkCarDestination;
import com.pelnora.mobile110.model.WalkCarHistory;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The last night-walk / car destinations kept between runs (one row per key in mobile110.db). */
@RunWith(RobolectricTestRunner.class)
public class CommonStringCacheTest {

    private static WalkCarHistory historyOf(String name, double lat, double lng) {
        WalkCarDestination d = new WalkCarDestination();
        d.name = name;
        d.latitude = lat;
        d.longitude = lng;
        WalkCarHistory h = new WalkCarHistory();
        h.history = new ArrayList<>();
        h.history.add(d);
        return h;
    }

    @Test
    public void eachKeyKeepsOnlyItsLatestHistory() {
        CommonStringCache cache = new CommonStringCache(RuntimeEnvironment.getApplication());
        cache.saveNightDestination(historyOf("West Lake", 30.25, 120.14));
        cache.saveNightDestination(historyOf("Station", 30.29, 120.21));

        WalkCarHistory night = cache.getNightDestination();
        assertEquals(1, night.history.size());
        assertEquals("Station", night.history.get(0).name);
        assertEquals(120.21, night.history.get(0).longitude, 0);
        assertNull(cache.getCarDestination());

        cache.clearNightDestination();
        assertNull(cache.getNightDestination());
    }
}
