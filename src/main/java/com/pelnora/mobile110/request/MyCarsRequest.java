/*
 * Fetches the user's car list from a data array, turns each element into a UserCarInfo and exposes
 * them through getCars; an empty or missing array still reports success.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserCarInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取我的车辆列表
 * 
 */
public class MyCarsRequest extends BaseRequest {

	public MyCarsRequest(Context context) {
		super(context);
	}

	@Override
	void onResponse(RequestThread thread) {
		JSONArray carArray = thread.getDataArray();
		if (carArray != null && carArray.length() > 0) {
			for (int i = 0; i < carArray.length(); i++) {
				JSONObject jsonCar = carArray.optJSONObject(i);
				UserCarInfo car = new UserCarInfo();
				// status defaults to 0 when absent and the id is read from sid.
				car.status = jsonCar.optInt("status", 0);
				car.id = jsonCar.optString("sid");
				car.car_no = jsonCar.optString("car_no");
				car.remark = jsonCar.optString("remark");
				// Cars are appended; nothing here clears the list, so running the same object
				// again adds to the earlier entries.
				cars.add(car);
			}
		}
		postStatus(thread, 0, 0);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("car/myattests");
	}

	@Override
	RequestParams getParams() {
		return null;
	}

	private ArrayList<UserCarInfo> cars = new ArrayList<UserCarInfo>();

	/**
	 * 获取现有的车辆
	 * 
	 * @return
	 */
	public ArrayList<UserCarInfo> getCars() {
		return cars;
	}
}
