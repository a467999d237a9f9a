package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.data.realm.RealmHelper;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.event.GuardChooseEvent;
import com.pelnora.mobile110.entity.realm.GuardAddrRealm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Sort;

/**
 * 选择行程终点: a typed text finds places; the one chosen goes out to the trip screen and is kept
 * as a recent address.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardAddrActivityTest {

    private GuardChooseEvent chosen;

    @Subscribe
    public void onChoose(GuardChooseEvent event) {
        chosen = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        PoiSearch.setPoiList(Collections.<PoiInfo>emptyList());
    }

    @Test
    public void searchesChoosesAndKeeps() {
        PoiInfo poi = new PoiInfo();
        poi.name = "北京西站";
        poi.address = "莲花池东路118号";
        poi.city = "北京市";
        poi.location = new LatLng(39.8946, 116.3219);
        // a place found without coordinates is left out
        PoiInfo area = new PoiInfo();
        area.name = "西站商圈";
        area.city = "北京市";
        PoiSearch.setPoiList(Arrays.asList(poi, area));
        EventBus.getDefault().register(this);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuardAddrActivity.class)
                .putExtra("trip_start", false);
        GuardAddrActivity screen = Robolectric.buildActivity(GuardAddrActivity.class, intent).setup().get();
        RecyclerView list = screen.getBinding().guardAddrRecyclerView;
        screen.getBinding().guardAddrSearch.setText("西站");
        // the header row and the place found
        AccountTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("北京西站", ((TextView) row.itemView.findViewById(R.id.addr_name_text)).getText().toString());

        row.itemView.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("北京西站", chosen.getAddr().getName());
        List<GuardAddrRealm> kept = RealmHelper.query(new GuardAddrRealm(), "timestamp", Sort.DESCENDING);
        assertEquals("莲花池东路118号", kept.get(0).getAddr());
    }
}
