package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pelnora.mobile110.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** G6: a city picked from the list of city_list.db. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Test
    public void picksACityFromTheCityList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrimeFilterActivity.class)
                .putExtra("type", 0).putExtra("key_data", "杭州");
        ActivityController<CrimeFilterActivity> controller = Robolectric.buildActivity(CrimeFilterActivity.class, intent).setup();
        CrimeFilterActivity filter = controller.get();
        ListView cities = (ListView) filter.findViewById(R.id.city_list);
        // the "all" row, then a letter header and its cities
        await(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 20);
        int row = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            Object item = cities.getAdapter().getItem(i);
            if (item != null && "宁波".equals(((com.pelnora.mobile110.model.CityListContract.CityItem) item).name)) {
                row = i;
            }
        }
        cities.performItemClick(cities.getAdapter().getView(row, null, cities), row, row);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals("宁波", shadowOf(filter).getResultIntent().getStringExtra("key_data"));
    }
}
