/*
 * Fetches one page of news for a category and type at news/list/<category>/<type>, sending num and
 * page, and parses the raw text into NewsListData with Gson.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.model.NewsListData;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.util.StringUtil;

public class NewsListRequest extends BaseRequest {

    private String category;
    private String typeId;
    private int num;
    private NewsListData data;
    private int page;

    public NewsListRequest(Context context, String _category, String _type, int _num, int _page) {
        super(context);
        typeId = _type;
        num = _num;
        page = _page;
        category = _category;
    }

    @Override
    void onResponse(RequestThread thread) {
        String text = thread.getResponseText();
        // Empty text is reported as failure 20489 and leaves data unchanged.
        if (StringUtil.isEmpty(text)) {
            postStatus(thread, 1, 20489);
            return;
        }

        data = new Gson().fromJson(text, NewsListData.class);
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return String.format(ServerUrls.buildUrl("news/list/%s/%s"),
                category, typeId);
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        // Both ints are passed as given; nothing here checks their range.
        params.put("num", num);
        params.put("page", page);
        return params;
    }

    public NewsListData getData() {
        return data;
    }
}
