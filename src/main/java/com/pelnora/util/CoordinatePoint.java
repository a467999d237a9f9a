package com.pelnora.util;

/**
 * 一个坐标点 (degrees)
 */
public class CoordinatePoint {

    public double latitude;
    public double longitude;

    public CoordinatePoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
