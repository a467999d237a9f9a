// Stand-in for the Baidu map SDK's PoiInfo (the SDK is not served): one place of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
}
