/*
 * One point-deduction record read from JSON, with field names that differ from the keys:
 * car_number from "number", point from "deduct_score", reason from "deduct_reason" and time from
 * "deduct_time".
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

import org.json.JSONObject;

public class LicensePointItem implements Serializable {

    public String car_number; // 车牌号码
    public int point; // 扣（减）分，0表示无扣分信息
    public long violate_time; // 违法时间
    public long time; // 扣（减）分时间，单位为Unix时间戳
    public String reason; // 扣分原因

    /**
     * Returns null only for null input; missing numbers become 0.
     */
    public static LicensePointItem parse(JSONObject json) {
        if (json == null)
            return null;
        LicensePointItem item = new LicensePointItem();
        item.car_number = json.optString("number");
        item.point = json.optInt("deduct_score");
        item.reason = json.optString("deduct_reason");
        item.violate_time = json.optLong("violate_time");
        item.time = json.optLong("deduct_time");
        return item;
    }

}
