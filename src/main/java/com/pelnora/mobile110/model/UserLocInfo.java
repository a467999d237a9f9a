/*
 * Location record that stores longitude and latitude as long values in millionths of a degree,
 * after passing them through CoordinateConverterUtil, together with place and city names, times
 * and extra values. It is built from a BDLocation, a PoiInfo or the last known location,
 * serialized by toJson with Gson, and converted back to the map SDK's coordinates by getBDLatLng.
 */
package com.pelnora.mobile110.model;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.gson.Gson;
import com.pelnora.util.AppInfo;
import com.pelnora.util.AppUtils;
import com.pelnora.util.CoordinateConverterUtil;
import com.pelnora.util.CoordinatePoint;
import com.pelnora.util.LocationHelper;

import java.io.Serializable;

public class UserLocInfo implements Serializable {

	public long lng;
	public long lat;
	public String loc_name;
	public String city_name;
	public long time;
	public long leave_time;
	public int alt;

	public int ele;
	public int degree;

	public UserLocInfo() {
		super();
	}

	/**
	 * Converts the SDK point, then scales it by 1e6 and truncates, so a converted longitude of
	 * 116.5 is stored as 116500000. time arrives in milliseconds and is kept in seconds.
	 */
	public UserLocInfo(BDLocation ll, long time, int ele) {
		super();
		if (ll != null) {
			CoordinatePoint p = CoordinateConverterUtil.convert(new CoordinatePoint(ll.getLatitude(), ll
					.getLongitude()));
			lng = (long) (p.longitude * 1e6);
			lat = (long) (p.latitude * 1e6);
			alt = (int) ll.getAltitude();
			loc_name = AppUtils.getAddress(ll);
			city_name = AppUtils.getCity(ll);
			degree = (int)ll.getRadius();
		}

		this.time = time / 1000;
		this.ele = ele;

	}

	/**
	 * Coordinates are set only when the POI has a location; name and city are copied even without
	 * one, while alt and degree stay 0.
	 */
	public UserLocInfo(PoiInfo ll, long time, int ele) {
		super();
		if (ll != null) {
			if (ll.location != null) {
				CoordinatePoint p = CoordinateConverterUtil.convert(new CoordinatePoint(ll.location.latitude, ll
						.location.longitude));
				lng = (long) (p.longitude * 1e6);
				lat = (long) (p.latitude * 1e6);
			}

			this.loc_name = ll.name;
			this.city_name = ll.city;
		}
		this.time = time / 1000;
		this.ele = ele;
	}

	/**
	 * Uses LocationHelper's last location, the current time and AppInfo.getInfo() as ele; a null
	 * last location leaves the coordinates and names unset.
	 */
	public static UserLocInfo createDefaultInfo() {
		return new UserLocInfo(LocationHelper.getInstance().getLastLocation(),
				System.currentTimeMillis(), AppInfo.getInfo());
	}

	/**
	 * Same as createDefaultInfo, but time is 0.
	 */
	public static UserLocInfo createDefaultInfo0() {
		return new UserLocInfo(LocationHelper.getInstance().getLastLocation(), 0,
				AppInfo.getInfo());
	}

	/**
	 * Undoes the 1e6 scaling: 116500000 gives 116.5.
	 */
	private double getLatitude() {
		return lat / 1e6;
	}

	private double getLongitude() {
		return lng / 1e6;
	}

	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	/**
	 * Treats the stored degrees as COMMON coordinates and converts them with the SDK's
	 * CoordinateConverter into the map's own LatLng; UserBaiduLocInfo.fromUserLocInfo depends on
	 * this result.
	 */
	public LatLng getBDLatLng() {
		LatLng sourceLatLng = new LatLng(getLatitude(), getLongitude());
		CoordinateConverter converter  = new CoordinateConverter();  
		converter.from(CoordinateConverter.CoordType.COMMON);  
		converter.coord(sourceLatLng);
		return converter.convert();
	}

}
