/*
 * Pages through warrants/clues. setLastId sets the cursor sent as last_id, and the response text
 * is parsed with Gson into CrimeListData. Status 0 is posted whenever the text is non-empty,
 * without checking the parsed result.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.CrimeListData;
import com.pelnora.util.StringUtil;

public class WarrantCluesRequest extends BaseRequest {

    private String lastId;
    private CrimeListData crimeList;

    public WarrantCluesRequest(Context context) {
        super(context);
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    @Override
    void onResponse(RequestThread thread) {
        String resText = thread.getResponseText();
        if (!StringUtil.isEmpty(resText)) {
            crimeList = new Gson().fromJson(resText, CrimeListData.class);
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("warrants/clues");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        // Only null is skipped, so an empty string is still sent as last_id, unlike
        // WarrantListRequest, which skips empty values.
        if (lastId != null) {
            params.put("last_id", lastId);
        }
        return params;
    }

    public CrimeListData getCrimeList() {
        return crimeList;
    }

    public String getLastId() {
        return lastId;
    }
}
