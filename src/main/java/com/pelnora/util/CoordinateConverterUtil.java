package com.pelnora.util;

/**
 * 坐标转换: the Baidu map's coordinates (BD-09) to the common ones (GCJ-02) the server keeps;
 * UserLocInfo.getBDLatLng turns them back.
 */
public class CoordinateConverterUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static CoordinatePoint convert(CoordinatePoint bd) {
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new CoordinatePoint(z * Math.sin(theta), z * Math.cos(theta));
    }
}
