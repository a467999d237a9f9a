/*
 * Loads the grouped list for one warrant id, placed into the path, and parses the raw response
 * text into a MyCrimeSubmitList with Gson.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.model.MyCrimeSubmitList;
import com.pelnora.mobile110.api.ServerUrls;

public class GroupedCrimeRequest extends BaseRequest {

    private String warrantId;
    private MyCrimeSubmitList submitList;

    public GroupedCrimeRequest(Context context, String _warrantId) {
        super(context);
        warrantId = _warrantId;
    }

    @Override
    void onResponse(RequestThread thread) {
        String text = thread.getResponseText();
        // Any exception from Gson becomes failure code 20489 and leaves submitList unchanged; the
        // assignment comes before success is posted, so getSubmitList is filled when listeners are
        // told.
        try {
            submitList = new Gson().fromJson(text, MyCrimeSubmitList.class);
            postStatus(thread, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        // The id is substituted into the built URL, so "w7" gives a path ending in
        // warrant/w7/grouped.
        return String.format(ServerUrls.buildUrl("warrant/%s/grouped"), warrantId);
    }

    @Override
    RequestParams getParams() {
        return null;
    }

    public MyCrimeSubmitList getSubmitList() {
        return submitList;
    }

}
