/*
 * License summary parsed from one JSON object. Most fields copy keys of the same name, but name
 * comes from "xm" and is_out_time from the integer "out_time".
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

import org.json.JSONObject;

public class LicenseInfo implements Serializable {

    public String zjcx;
    public String jszh;
    public String dabh;
    public String name;
    public int syjf;
    public boolean is_out_time;
    public String zero_time;
    public String change_time;
    public String status;

    public static LicenseInfo parse(JSONObject json) {
        if (json == null)
            return null;
        LicenseInfo info = new LicenseInfo();
        info.dabh = json.optString("dabh");
        info.name = json.optString("xm");
        info.jszh = json.optString("jszh");
        info.zjcx = json.optString("zjcx");
        // syjf falls back to 0 when the key is missing or not numeric.
        info.syjf = json.optInt("syjf", 0);
        // Only out_time equal to 1 sets the flag; 0, a missing key or any other number leaves it
        // false.
        info.is_out_time = (json.optInt("out_time") == 1) ? true : false;
        info.zero_time = json.optString("zero_time");
        info.change_time = json.optString("change_time");
        info.status = json.optString("status");
        return info;
    }
}
