/*
 * Combines a license summary with its point-deduction entries, parsed from the "info" object and
 * the "list" array of one JSON object.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LicenseDetail implements Serializable {

    public LicenseInfo info;
    public ArrayList<LicensePointItem> list;

    public static LicenseDetail parse(JSONObject json) {
        if (json == null)
            return null;
        LicenseDetail detail = new LicenseDetail();
        JSONObject json_info = json.optJSONObject("info");
        detail.info = LicenseInfo.parse(json_info);
        JSONArray json_array = json.optJSONArray("list");
        // list stays null when "list" is absent but becomes an empty list for an empty array. info
        // is null when "info" is absent.
        if (json_array != null) {
            detail.list = new ArrayList<LicensePointItem>();
            for (int i = 0; i < json_array.length(); ++i) {
                LicensePointItem item = LicensePointItem.parse(json_array
                        .optJSONObject(i));
                // Array slots that are not objects parse to null and are skipped, so list can be
                // shorter than the array.
                if (item != null)
                    detail.list.add(item);
            }
        }
        return detail;
    }

}
