/*
 * Loads the user's cars from v2/car/mycars and maps each array element to a UserCarInfo. The class
 * turns on the response cache under a fixed key with extra "1" and asks for responses to be saved
 * there.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.model.UserCarInfo;
import com.pelnora.mobile110.api.ServerUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的车辆列表
 */
public class MyCarListRequest extends BaseRequest {

    private ArrayList<UserCarInfo> cars;

    public MyCarListRequest(Context _context) {
        super(_context);
    }

    @Override
    void onResponse(RequestThread _thread) {
        // Without a data array the previous list, possibly null, is kept and success is still
        // posted.
        JSONArray array = _thread.getDataArray();
        if (array != null) {
            // A fresh list is filled and swapped in only after the loop, so getCars never returns
            // a half-filled list.
            ArrayList<UserCarInfo> newList = new ArrayList<UserCarInfo>();
            for (int i = 0; i < array.length(); i ++) {
                JSONObject o = array.optJSONObject(i);
                UserCarInfo car = new UserCarInfo();
                car.car_no = o.optString("car_no");
                car.car_id = o.optString("car_id");
                // Both id and car_id take the server's car_id value.
                car.id = o.optString("car_id");
                car.engine_no = o.optString("engine_no");
                car.is_owner = o.optInt("is_owner");
                car.vio_id = o.optString("vio_id");
                newList.add(car);
            }
            cars = newList;
        }
        postStatus(_thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("v2/car/mycars");
    }

    @Override
    RequestParams getParams() {
        return null;
    }

    public ArrayList<UserCarInfo> getCars() {
        return cars;
    }

    /**
     * Together with the next three overrides this enables caching; every instance returns the same
     * key and extra.
     */
    @Override
    protected boolean usesCache() {
        return true;
    }

    @Override
    protected String getCacheKey() {
        return "MoveCarMyCarListRequestData";
    }

    @Override
    protected String getCacheExtra() {
        return "1";
    }

    @Override
    protected boolean shouldSaveCache() {
        return true;
    }
}
