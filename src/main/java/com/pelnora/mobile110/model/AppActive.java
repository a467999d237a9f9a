/*
 * Holds app status values read from one server JSON object: a message count, the latest move id, a
 * signal string, alarm SMS settings, the hkm flag, and version and upgrade fields. parse copies
 * the top-level keys and then reads the remaining fields from the nested "version" object.
 */
package com.pelnora.mobile110.model;

import org.json.JSONObject;

public class AppActive {

    public int message_count;
    public String latest_move_id;
    public String signal;
    public String sms_alarm_number; // 紧急援助电话
    public String sms_alarm_text;   // 求助短信第1段
    public String sms_alarm_text2;  // 求助短信第2段
    public String sms_alarm_text3;  // 求助短信第3段
    public int hkm; // 1: 开启港澳通行证功能
    public String version;
    public boolean force_upgrade;
    public String features;
    public String url;
    
    
    /**
     * True only when hkm is exactly 1; a missing key reads as 0, and 0 or any other number means
     * off.
     */
    public boolean visaEnable(){
        return hkm == 1;
    }
    
    public static AppActive parse(JSONObject json) {
        AppActive active = null;
        // The do/while(false) acts as a block you can break out of: each break jumps to the return
        // while active is still null.
        do {
            if(json == null) break;
            JSONObject version = json.optJSONObject("version");
            // If "version" is missing or is not an object, parse returns null even when every
            // other key is present, so a non-null result always has its version fields filled.
            if (version == null) break;
            active = new AppActive();
            active.message_count = json.optInt("message_count");
            active.latest_move_id = json.optString("latest_move_id");
            active.signal = json.optString("signal");
            active.sms_alarm_number = json.optString("sms_alarm_number");
            active.sms_alarm_text = json.optString("sms_alarm_text");
            active.sms_alarm_text2 = json.optString("sms_alarm_text2");
            active.sms_alarm_text3 = json.optString("sms_alarm_text3");
            active.hkm = json.optInt("hkm");
            // The version string comes from the nested key "latest". Missing nested keys give
            // empty strings, and force_upgrade falls back to false.
            active.version = version.optString("latest");
            active.force_upgrade = version.optBoolean("force_upgrade", false);
            active.features = version.optString("features");
            active.url = version.optString("url");
        } while(false);
        return active;
    }
    
}
