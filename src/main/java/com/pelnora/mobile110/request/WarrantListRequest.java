/*
 * Pages through the warrants list, sending a cursor plus either a text query or unit, address,
 * rank and bounty-range filters, and parses the response text into CrimeListData with Gson. Each
 * filter is added only when set, so the two constructors produce different parameter sets from the
 * same getParams.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.CrimeListData;
import com.pelnora.util.StringUtil;

public class WarrantListRequest extends BaseRequest {

    private String lastId;
    private String query;
    private CrimeListData crimeList;
    private String unit;
    private String addr;
    private int bountyRange;
    private int rank;

    /**
     * Leaves unit and addr null and rank and bountyRange at 0, so only last_id and q can be sent.
     */
    public WarrantListRequest(Context context, String lastId, String query) {
        super(context);
        this.lastId = lastId;
        this.query = query;
    }

    public WarrantListRequest(Context context
            , String lastId, String unit, String addr, int rank, int bountyRange) {
        super(context);
        this.lastId = lastId;
        this.unit = unit;
        this.addr = addr;
        this.rank = rank;
        this.bountyRange = bountyRange;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    @Override
    void onResponse(RequestThread thread) {
        String resText = thread.getResponseText();
        // Status 0 is posted for any non-empty text, without checking what Gson returned.
        if (!StringUtil.isEmpty(resText)) {
            crimeList = new Gson().fromJson(resText, CrimeListData.class);
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("warrants");
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        if (!StringUtil.isEmpty(lastId)) {
            params.put("last_id", lastId);
        }
        if (!StringUtil.isEmpty(query)) {
            params.put("q", query);
        }

        if(!TextUtils.isEmpty(unit)){
            params.put("unit", unit);
        }
        if(!TextUtils.isEmpty(addr)){
            params.put("addr", addr);
        }
        // Zero or a negative value adds no filter, so rank 0 with bountyRange 2 sends
        // bounty_range=2 and no rank.
        if(bountyRange>0){
            params.put("bounty_range", bountyRange);
        }
        if(rank>0){
            params.put("rank", rank);
        }

        return params;
    }

    public String getLastId() {
        return lastId;
    }

    public CrimeListData getCrimeList() {
        return crimeList;
    }
}
