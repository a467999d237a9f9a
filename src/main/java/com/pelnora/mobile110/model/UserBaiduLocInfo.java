/*
 * Location record in decimal degrees, as the map SDK reports them, built from a BDLocation, a
 * WalkCarDestination or a UserLocInfo. It converts back to a BDLocation or to a UserLocInfo.
 * UserLocInfo stores coordinates as long values scaled by 1e6, so fromUserLocInfo and
 * toUserLocInfo convert coordinates between the two forms and copy the other fields across
 * unchanged.
 */
package com.pelnora.mobile110.model;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.pelnora.util.AppUtils;
import com.pelnora.util.CoordinateConverterUtil;
import com.pelnora.util.CoordinatePoint;
import com.pelnora.util.LocationHelper;

import java.io.Serializable;

public class UserBaiduLocInfo implements Serializable {

	public double lng;
	public double lat;
	public String loc_name;
	public String city_name;
	public long time;
	public long leave_time;
	public int alt;

	public int ele;
	public int degree;

	public UserBaiduLocInfo() {
		super();
	}

	/**
	 * time arrives in milliseconds and is kept in seconds, e.g. 1500000 becomes 1500. With a null
	 * location, only time and ele are set and the coordinates stay 0.
	 */
	public UserBaiduLocInfo(BDLocation ll, long time, int ele) {
		super();
		if (ll != null) {
			lng = ll.getLongitude();
			lat = ll.getLatitude();
			alt = (int) ll.getAltitude();
			loc_name = AppUtils.getAddress(ll);
			city_name = AppUtils.getCity(ll);
			// degree holds the location's radius, truncated to an int.
			degree = (int) ll.getRadius();
		}

		this.time = time / 1000;
		this.ele = ele;

	}

	/**
	 * Copies only name, coordinates and city; time, alt, ele and degree stay 0.
	 */
	public UserBaiduLocInfo(WalkCarDestination stub) {
		super();
		if (stub != null) {
			this.loc_name = stub.name;
			this.lng = stub.longitude;
			this.lat = stub.latitude;
			this.city_name = stub.city_name;
		}
	}

	/**
	 * Returns null for null input. Coordinates come from getBDLatLng, which converts the stored
	 * point; if the result fails isValidCoordinate, lat and lng stay 0 while the other fields are
	 * still copied. time is copied with no unit change.
	 */
	public static UserBaiduLocInfo fromUserLocInfo(UserLocInfo userLocInfo) {
		if (userLocInfo == null) {
			return null;
		}
		UserBaiduLocInfo ubli = new UserBaiduLocInfo();
		LatLng ll = userLocInfo.getBDLatLng();

		if (LocationHelper.isValidCoordinate(ll.longitude, ll.latitude)) {
			ubli.lat = ll.latitude;
			ubli.lng = ll.longitude;
		}
		ubli.alt = userLocInfo.alt;
		ubli.loc_name = userLocInfo.loc_name;
		ubli.city_name = userLocInfo.city_name;
		ubli.time = userLocInfo.time;
		ubli.leave_time = userLocInfo.leave_time;
		ubli.ele = userLocInfo.ele;
		ubli.degree = userLocInfo.degree;
		return ubli;
	}

	/**
	 * Only latitude, longitude and altitude carry over; names, time and radius are dropped.
	 */
	public BDLocation convertToBdL() {
		BDLocation location = new BDLocation();
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setAltitude(alt);
		return location;
	}

	public double getLatitude() {
		return lat;
	}

	public double getLongitude() {
		return lng;
	}

	/**
	 * Coordinates are set only when valid and when CoordinateConverterUtil returns a point;
	 * otherwise lng and lat stay 0. The converted degrees are scaled by 1e6 and truncated, so a
	 * converted longitude of 116.5 is stored as 116500000.
	 */
	public UserLocInfo toUserLocInfo() {
		UserLocInfo userLocInfo = new UserLocInfo();
		userLocInfo.alt = alt;
		userLocInfo.loc_name = loc_name;
		userLocInfo.city_name = city_name;
		userLocInfo.time = time;
		userLocInfo.leave_time = leave_time;
		userLocInfo.ele = ele;
		userLocInfo.degree = degree;
		if (LocationHelper.isValidCoordinate(lng, lat)) {
			CoordinatePoint p = CoordinateConverterUtil.convert(new CoordinatePoint(lat, lng));

			if (p != null) {
				userLocInfo.lng = (long) (p.longitude * 1e6);
				userLocInfo.lat = (long) (p.latitude * 1e6);
			}
		}
		return userLocInfo;
	}

}
