package com.pelnora.mobile110.model;

import java.io.Serializable;

/**
 * A destination chosen for a night walk or a car trip: a map POI (custom false) or a point the
 * user pressed on the map.
 */
public class WalkCarDestination implements Serializable {

	public String name;
	public String address;
	public String city_name;
	public String phone;
	public double latitude;
	public double longitude;
	public boolean custom;
}
