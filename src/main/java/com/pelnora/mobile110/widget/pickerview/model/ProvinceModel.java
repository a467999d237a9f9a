package com.pelnora.mobile110.widget.pickerview.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of area_china.json with its cities; the lists the pickers take are read from it
 * city by city, in the file's order.
 */
public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;

    public ProvinceModel(String name, List<CityModel> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public List<String> getCityNameList() {
        List<String> names = new ArrayList<String>();
        for (CityModel city : cityList) {
            names.add(city.getName());
        }
        return names;
    }

    /** The districts of each city. */
    public List<List<DistrictModel>> getDisList() {
        List<List<DistrictModel>> list = new ArrayList<List<DistrictModel>>();
        for (CityModel city : cityList) {
            list.add(city.getDistrictList());
        }
        return list;
    }

    /** The district names of each city. */
    public List<List<String>> getDisNameList() {
        List<List<String>> list = new ArrayList<List<String>>();
        for (CityModel city : cityList) {
            List<String> names = new ArrayList<String>();
            for (DistrictModel district : city.getDistrictList()) {
                names.add(district.getName());
            }
            list.add(names);
        }
        return list;
    }
}
