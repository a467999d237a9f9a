/*
 * Fetches the list of news types at news/type/list, sending the last known location as pos, and
 * parses the response text into NewTypes with Gson.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.pelnora.mobile110.model.NewTypes;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.StringUtil;

public class NewsTypesRequest extends BaseRequest {

    private UserLocInfo position;
    private NewTypes types;

    public NewsTypesRequest(Context context) {
        super(context);
        // The location, timestamp and app info are captured when the request is built, not when it
        // is sent.
        position = new UserLocInfo(LocationHelper.getInstance().getLastLocation(), System.currentTimeMillis(), AppInfo.getInfo());
    }

    @Override
    void onResponse(RequestThread thread) {
        String text = thread.getResponseText();
        // Logs the raw text under the "news" tag before it is checked.
        Log.i("news", text);

        // Empty text still counts as success and leaves types as it was, so getTypes can return
        // null after a successful request.
        if (StringUtil.isEmpty(text)) {
            postStatus(thread, 0, 0);
            return;
        }

        types = new Gson().fromJson(text, NewTypes.class);
        postStatus(thread, 0, 0);

    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("news/type/list");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("pos", position.toJson());
        return params;
    }

    public NewTypes getTypes() {
        return types;
    }
}
