package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.MOTAddrsBean;
import com.pelnora.util.LocationHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** 车辆年检: the stations of the county picked in the user's city; an unsupported city's message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MOTActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @After
    public void tearDown() {
        // the next tests find the device where it was
        LocationClient.setTestLocation(LocationClient.defaultLocation());
        ReflectionHelpers.setStaticField(LocationHelper.class, "lastLocation", null);
    }

    private MOTActivity openIn(String cityCode) {
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeNetWorkLocation);
        here.setLatitude(29.87);
        here.setLongitude(121.54);
        here.setAddress("中国", "浙江省", "宁波市", cityCode, "海曙区", "中山西路", "1号");
        LocationClient.setTestLocation(here);
        LocationHelper.getInstance().startLocating();
        AccountTestSupport.await(() -> LocationHelper.getInstance().getLastLocation() != null
                && cityCode.equals(LocationHelper.getInstance().getLastLocation().getCityCode()));
        // the home screen's link starts it (gopage://clnj)
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MOTActivity.start(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<MOTActivity> controller = Robolectric.buildActivity(MOTActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void findsTheStationsOfACounty() {
        MOTActivity activity = openIn("180");
        RecyclerView counties = (RecyclerView) activity.findViewById(R.id.mot_county_list);
        AccountTestSupport.await(() -> counties.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) activity.findViewById(R.id.mot_tv_location)).getText().toString().contains("宁波"));

        counties.measure(0, 0);
        counties.layout(0, 0, 720, 1280);
        counties.getChildAt(1).performClick(); // 鄞州区
        AccountTestSupport.await(() -> {
            Fragment f = activity.getFragmentManager().findFragmentByTag("MOTAddressFragment");
            RecyclerView stations = f == null || f.getView() == null ? null : LostChildrenLocalScreensTest.list(f.getView());
            return stations != null && stations.getAdapter() != null && stations.getAdapter().getItemCount() == 1;
        });
        RecyclerView stations = LostChildrenLocalScreensTest.list(activity.getFragmentManager().findFragmentByTag("MOTAddressFragment").getView());
        stations.measure(0, 0);
        stations.layout(0, 0, 720, 1280);
        stations.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MOTDetailActivity.class.getName(), detail.getComponent().getClassName());
        MOTAddrsBean station = detail.getParcelableExtra("mot_detail");
        assertEquals("鄞州机动车安全检测站", station.name);
    }

    @Test
    public void anUnsupportedCityGetsTheMessageAndCloses() {
        MOTActivity activity = openIn("131");
        AccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您所在的城市暂未开通车辆年检服务",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
