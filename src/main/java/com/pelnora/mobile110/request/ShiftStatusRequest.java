/*
 * Polls the shift status for a session at v2/car/shift/status, sending sid and the last status the
 * caller saw. The response's shift object becomes a MoveCarItemProgress and its talk object a
 * MoveCarStatusTalk. Callers read both through getters once success is posted.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.model.MoveCarItemProgress;
import com.pelnora.mobile110.model.MoveCarStatusTalk;
import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class ShiftStatusRequest extends BaseRequest {

    private String sid;
    /**
     * Stays -1 until setState is called; it is sent as last_status each time parameters are built.
     */
    private int lastStatus = -1;
    private MoveCarItemProgress p;
    private MoveCarStatusTalk talk;

    public ShiftStatusRequest(Context context, String sessionId) {
        super(context);
        sid = sessionId;
    }

    /**
     * Call this before starting the request, since lastStatus is read only when parameters are
     * built.
     */
    public void setState(int status) {
        lastStatus = status;
    }

    @Override
    void onResponse(RequestThread thread) {
        JSONObject data = thread.getData();
        if (data != null) {
            JSONObject shift = data.optJSONObject("shift");
            if (shift != null) {
                // This local p hides the field; the field is assigned only in the branch below.
                MoveCarItemProgress p = new MoveCarItemProgress();
                // A missing status defaults to -1, which clears the stored progress, so
                // getProgress then returns null.
                p.status = shift.optInt("status", -1);
                p.desc = shift.optString("desc");
                p.estimated_time = shift.optInt("estimated_time");
                p.estimated_total = shift.optInt("estimated_total");
                p.car_no = shift.optString("car_no");

                if (p.status == -1) {
                    this.p = null;
                } else {
                    this.p = p;
                }
            }

            // A missing talk keeps the earlier talk value, just as a missing shift keeps the
            // earlier progress.
            JSONObject talk = data.optJSONObject("talk");
            if (talk != null) {
                MoveCarStatusTalk t = new MoveCarStatusTalk();
                t.avatar = talk.optString("avatar");
                t.new_comments = talk.optInt("new_comments");

                if (t != null) {
                    this.talk = t;
                }
            }
        }
        // Success is posted whether or not data, shift or talk were present.
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("v2/car/shift/status");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("sid", sid);
        params.put("last_status", String.valueOf(lastStatus));
        return params;
    }

    public MoveCarItemProgress getProgress() {
        return p;
    }

    public MoveCarStatusTalk getTalk() {
        return talk;
    }

}
