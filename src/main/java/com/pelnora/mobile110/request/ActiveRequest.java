/*
 * Fetches the common/active data with no parameters and parses it into an AppActive, which callers
 * read through getActive once the status is posted.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.model.AppActive;
import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class ActiveRequest extends BaseRequest {

    private AppActive active;

    public ActiveRequest(Context context) {
        super(context);
    }

    @Override
    void onResponse(RequestThread thread) {
        // Success is posted only when data is present and parses to a non-null AppActive; a parse
        // result of null is still stored, and a missing data object leaves the earlier value, both
        // posting failure code 20489.
        JSONObject data = thread.getData();
        if (data != null) {
            active = AppActive.parse(data);
            if (active != null) {
                postStatus(thread, 0, 0);
                return;
            }
        }
        postStatus(thread, 1, 20489);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("common/active");
    }

    @Override
    RequestParams getParams() {
        return null;
    }

    public AppActive getActive() {
        return active;
    }



}
