/*
 * Queries violation/record/queryid for one violation id. It sends the id, a location snapshot
 * taken at construction and a force-update flag. Every response posts status 0 with code 0, and
 * nothing is read from it.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

public class QueryViolationIdRequest extends BaseRequest {

    public String vioId;
    private int forceUpdate;
    public UserLocInfo location;

    public QueryViolationIdRequest(Context context, String id, boolean forceUpdate) {
        super(context);
        vioId = id;
        location = new UserLocInfo(
                LocationHelper.getInstance().getLastLocation(),
                System.currentTimeMillis(),
                AppInfo.getInfo());
        // Stored as 1 or 0 and later sent as the string "1" or "0", so passing true produces
        // force_update=1.
        this.forceUpdate = forceUpdate ? 1 : 0;
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("violation/record/queryid");
    }

    @Override
    RequestParams getParams() {
        return new RequestParams()
                .put("vio_id", vioId)
                .put("pos", location.toJson())
                .put("force_update", String.valueOf(forceUpdate));
    }
}
