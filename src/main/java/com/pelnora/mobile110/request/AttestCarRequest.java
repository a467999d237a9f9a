/*
 * Sends a plate number, engine number, owner flag and location snapshot to v2/car/attest/apply,
 * then keeps the sid the server returns. The location is captured when the object is built, so it
 * is the last known fix at construction time, not at send time. getSid is meaningful only after
 * onResponse has run with data.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

import org.json.JSONObject;

public class AttestCarRequest extends BaseRequest {

    private String sid;
    private String carNo;
    private String engineNo;
    private UserLocInfo location;
    private int owner;

    /**
     * owner keeps its default of 0 here, so is_owner is sent as "0".
     */
    public AttestCarRequest(Context context, String carNo, String engineNo) {
        super(context);
        this.carNo = carNo;
        this.engineNo = engineNo;
        location = new UserLocInfo(
                LocationHelper.getInstance().getLastLocation(),
                System.currentTimeMillis(),
                AppInfo.getInfo());
    }

    public AttestCarRequest(Context context, String carNo, String engineNo, int carOwner) {
        super(context);
        this.carNo = carNo;
        this.engineNo = engineNo;
        owner = carOwner;
        location = new UserLocInfo(
                LocationHelper.getInstance().getLastLocation(),
                System.currentTimeMillis(),
                AppInfo.getInfo());
    }

    @Override
    void onResponse(RequestThread thread) {
        JSONObject object = thread.getData();
        if (object != null) {
            // optString gives an empty string when the response has no sid, so getSid then returns
            // "", while before any response it returns null.
            sid = object.optString("sid");
            postStatus(thread, 0, 0);
        } else {
            // With no data object this posts status 1 with code 20489, and sid keeps its previous
            // value.
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("v2/car/attest/apply");
    }

    @Override
    RequestParams getParams() {
        return new RequestParams()
                .put("carno", carNo)
                .put("engine_no", engineNo)
                .put("pos", location.toJson())
                .put("is_owner", owner);
    }

    public String getSid() {
        return sid;
    }
}
