// Stand-in for the Baidu location SDK's BDLocation (the SDK is not served): one position fix with
// its address parts, as LocationClient hands it to the app.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private double latitude;
    private double longitude;
    private double altitude;
    private float radius;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;

    public BDLocation() {
    }

    /** A copy, so each listener gets its own fix. */
    public BDLocation(BDLocation other) {
        locType = other.locType;
        latitude = other.latitude;
        longitude = other.longitude;
        altitude = other.altitude;
        radius = other.radius;
        country = other.country;
        province = other.province;
        city = other.city;
        cityCode = other.cityCode;
        district = other.district;
        street = other.street;
        streetNumber = other.streetNumber;
    }

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }

    /** Sets the address parts of the fix. */
    public void setAddress(String country, String province, String city, String cityCode, String district,
                           String street, String streetNumber) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }

    public boolean hasAddr() {
        return city != null || district != null || street != null;
    }

    /** The address parts joined, from province down to the street number. */
    public String getAddrStr() {
        if (!hasAddr()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[] {country, province, city, district, street, streetNumber}) {
            // A province that is also the city (a municipality) is written once.
            if (part != null && sb.indexOf(part) < 0) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
