/*
 * Binds a plate, and optionally an engine-number condition, at v3/violation/user/bind, plus a
 * location captured at construction. The fields go out either as plain hphm and cond or as one
 * encrypted sign field. The sid from the response is kept for getSid. setSign has to be called
 * before the parameters are built for the encrypted form to be used.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.LuaScriptManager;

import org.json.JSONObject;

public class BindViolationRequest extends BaseRequest {

    private String sid;
    private String hphm;
    private String cond;
    private String sign;
    private UserLocInfo location;

    /**
     * cond stays null with this constructor, so only the plate has a value.
     */
    public BindViolationRequest(Context context, String carNo, String token) {
        super(context);
        hphm = carNo;
        location = new UserLocInfo(
                LocationHelper.getInstance().getLastLocation(),
                System.currentTimeMillis(),
                AppInfo.getInfo());
    }

    public BindViolationRequest(Context context, String carNo, String engineNo, String token) {
        super(context);
        hphm = carNo;
        cond = engineNo;
        location = new UserLocInfo(
                LocationHelper.getInstance().getLastLocation(),
                System.currentTimeMillis(),
                AppInfo.getInfo());
    }

    @Override
    void onResponse(RequestThread thread) {
        JSONObject object = thread.getData();
        if (object != null) {
            sid = object.optString("sid");
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    /**
     * Only whether the value is non-null matters, because getParams never sends this string.
     */
    public void setSign(String s){
        sign = s;
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("v3/violation/user/bind");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        try {
            // when a sign is set, the plate and condition are sent encrypted
            if (sign != null) {
                JSONObject jObject = new JSONObject();
                jObject.put("hphm", hphm);
                jObject.put("cond", cond);
                // The timestamp is in seconds, not milliseconds: 1234567 ms becomes 1234 after
                // integer division.
                jObject.put("timestamp", System.currentTimeMillis() / 1000);
                // org.json drops a key put with a null value, so with the plate-only constructor
                // the encrypted JSON has no cond.
                params.put("sign", LuaScriptManager.encryptText(jObject.toString()));
            }else{
                params.put("hphm", hphm);
                params.put("cond", cond);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("pos", location.toJson());
        return params;
    }

    public String getSid() {
        return sid;
    }
}
