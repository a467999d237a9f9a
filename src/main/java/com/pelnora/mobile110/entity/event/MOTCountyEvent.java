/*
 * Event describing a chosen county, where the constructor used fixes type. The three-argument form
 * sets NOTIFY and leaves provinceId and cityId null, while the five-argument form sets CLICK and
 * fills both ids.
 */
package com.pelnora.mobile110.entity.event;

public class MOTCountyEvent {
    public static final int CLICK = 1;
    public static final int NOTIFY = 2;
    public int type;
    public String provinceId;
    public String cityId;
    public String countyId;
    public String city;
    public String county;

    public MOTCountyEvent(String countyId, String city, String county) {
        this.countyId = countyId;
        this.city = city;
        this.county = county;
        this.type = NOTIFY;
    }

    public MOTCountyEvent(String provinceId, String cityId, String countyId, String city, String county) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.countyId = countyId;
        this.city = city;
        this.county = county;
        this.type = CLICK;
    }

    /**
     * True for objects built with the five-argument constructor, unless type is changed later,
     * since it is a public field.
     */
    public boolean isClick() {
        return type == CLICK;
    }
}
