package com.pelnora.mobile110.widget.pickerview.model;

/**
 * A district (区/县) of area_china.json: its name and area code.
 */
public class DistrictModel {
    private String name;
    private int areacode;

    public DistrictModel(String name, int areacode) {
        this.name = name;
        this.areacode = areacode;
    }

    public String getName() {
        return name;
    }

    public int getAreacode() {
        return areacode;
    }

    /** The text the picker shows. */
    @Override
    public String toString() {
        return name;
    }
}
