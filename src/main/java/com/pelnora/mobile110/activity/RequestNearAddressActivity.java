package com.pelnora.mobile110.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

/**
 * Pick a place near where I am: the places around the last fix (reverse geocoding); the chosen
 * one goes back as a UserLocInfo under "data_key". Without an answer in time the lookup starts
 * again (RequestNearAddressGeoTask).
 */
public class RequestNearAddressActivity extends TActivity implements AdapterView.OnItemClickListener {

    private static final long RETRY_DELAY_MS = 10 * 1000;

    View loadingView;
    Handler handler = new Handler();
    Runnable delayedRunnable = new RequestNearAddressGeoTask(this);
    GeoCoder geoCoder;
    BDLocation location;
    ListView listView;

    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), RequestNearAddressActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_near_address);
        loadingView = findViewById(R.id.loading);
        listView = (ListView) findViewById(R.id.near_address_list);
        listView.setOnItemClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        location = LocationHelper.getInstance().getLastLocation();
        if (location == null) {
            showToast(R.string.toast_can_not_get_near_address);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new RequestNearAddressGeoListener(this));
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(location.getLatitude(), location.getLongitude())));
        handler.postDelayed(delayedRunnable, RETRY_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(delayedRunnable);
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiInfo poi = (PoiInfo) parent.getItemAtPosition(position);
        Intent data = new Intent();
        data.putExtra("data_key", new UserLocInfo(poi, System.currentTimeMillis(), AppInfo.getInfo()));
        setResult(RESULT_OK, data);
        finish();
    }
}
