package com.pelnora.mobile110.widget.pickerview.model;

import java.util.List;

/**
 * A city of area_china.json with its districts.
 */
public class CityModel {
    private String name;
    private List<DistrictModel> districtList;

    public CityModel(String name, List<DistrictModel> districtList) {
        this.name = name;
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
