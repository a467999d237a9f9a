/*
 * Acknowledges one or more message ids at the common/ack endpoint and ignores the response. The
 * constructors fill msgIds, getParams joins the ids into one comma-separated msg_ids value, and
 * startPlain does not send when there are no ids.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.util.AppLogger;

import java.util.ArrayList;

public class AckRequest extends BaseRequest {

    /**
     * Holds every id to acknowledge, in the order given; getParams needs at least one entry.
     */
    private ArrayList<String> msgIds = new ArrayList<String>();

    public AckRequest(final Context context, final String msg_id) {
        super(context);
        this.msgIds.add(msg_id);
    }

    public AckRequest(final Context context, final ArrayList<String> msg_ids) {
        super(context);
        this.msgIds.addAll(msg_ids);
    }

    @Override
    void onResponse(RequestThread thread) {

    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("common/ack");
    }

    @Override
    RequestParams getParams() {
        // Joining starts from index 0, so ["a","b","c"] becomes "a,b,c" with no trailing comma; an
        // empty list would fail on this get, which the guard in startPlain prevents.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(msgIds.get(0));
        for (int i = 1; i < msgIds.size(); i ++) {
            stringBuilder.append(",");
            stringBuilder.append(msgIds.get(i));
        }

        final RequestParams url_params = new RequestParams();
        final String msg_ids = stringBuilder.toString();
        url_params.put("msg_ids", msg_ids);
        AppLogger.logDebug(AckRequest.class.getSimpleName(), msg_ids);
        return url_params;
    }

    @Override
    public long startPlain() {
        // Returns 0 without sending, so getParams is never reached with no ids.
        if (msgIds == null || msgIds.size() == 0) {
            return 0;
        }
        return super.startPlain();
    }
}
