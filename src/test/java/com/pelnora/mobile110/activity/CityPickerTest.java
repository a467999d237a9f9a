package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.pelnora.mobile110.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** G6: a city picked from the list of city_list.db; a city chosen from the areas of area_china.json. */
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

    @Test
    public void choosesACityFromTheAreas() {
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView areas = (RecyclerView) location.findViewById(R.id.guide_loc_recycler_view);
        areas.requestLayout();
        areas.scrollToPosition(1);
        areas.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        areas.layout(0, 0, 1080, 1920);
        // after the header row, the areas by pinyin: 北京市 first
        areas.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        assertEquals("北京市", shadowOf(location).getResultIntent().getStringExtra("city"));
    }
}
