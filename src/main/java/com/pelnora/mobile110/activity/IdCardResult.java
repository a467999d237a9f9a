/*
 * Holds one parsed ID-card verification result: name, masked ID, status and image status.
 * parseJson fills it from a JSON string.
 */
package com.pelnora.mobile110.activity;

import org.json.JSONException;
import org.json.JSONObject;

class IdCardResult {

    public String name;
    public String maskedIdCard;
    public int status;
    public int statusImg;

    public void parseJson(String s) {
        String s1;
        try {
            JSONObject jsonobject = new JSONObject(s);
            name = jsonobject.optString("name");
            s1 = jsonobject.optString("idcard");
            // Masking applies only to a 4-character value: first three characters, 14 asterisks,
            // then the last character. For example, "abcd" becomes "abc" + 14 "*" + "d". Other
            // lengths leave maskedIdCard unchanged.
            if (s1 != null && s1.length() == 4) {
                String s2 = s1.substring(0, 3);
                StringBuilder stringbuilder = (new StringBuilder()).append(s2).append("**************");
                String s3 = s1.substring(3, 4);
                maskedIdCard = stringbuilder.append(s3).toString();
            }
            status = jsonobject.optInt("status");
            statusImg = jsonobject.optInt("status_img");
            return;
        } catch (JSONException jsonexception) {
            // On malformed JSON the exception is printed, and any fields already set keep their
            // values.
            jsonexception.printStackTrace();
        }
        return;
    }
}
