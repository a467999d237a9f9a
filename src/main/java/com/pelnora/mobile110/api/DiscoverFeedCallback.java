/*
 * Turns a raw discover feed response into a DiscoverFeedBean for a ResultCallback listener.
 * onResponse reads the body as text and walks news_list. For each item it picks a bean class from
 * news_type and parses the item's news value with Gson into that class. It then copies the outer
 * type, ads flag and webview theme onto the bean. The kept beans and last_id go to
 * listener.onSuccess; a parse error, a null body or a network failure reaches listener.onFail
 * instead.
 */
package com.pelnora.mobile110.api;

import com.common.callback.ResultCallback;
import com.google.gson.Gson;
import com.pelnora.mobile110.entity.bean.DiscoverBaseBean;
import com.pelnora.mobile110.entity.bean.DiscoverBigPicBean;
import com.pelnora.mobile110.entity.bean.DiscoverCommonBean;
import com.pelnora.mobile110.entity.bean.DiscoverFeedBean;
import com.pelnora.mobile110.entity.bean.DiscoverOnePicBean;
import com.pelnora.mobile110.entity.bean.DiscoverThreePicBean;
import com.pelnora.mobile110.entity.bean.DiscoverVideoBean;
import com.pelnora.mobile110.entity.bean.FeedBaseBean;
import com.pelnora.mobile110.entity.bean.FeedGDTBean;
import com.pelnora.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DiscoverFeedCallback implements Callback<ResponseBody> {
    final RequestManager api;
    final ResultCallback listener;

    DiscoverFeedCallback(RequestManager api, ResultCallback listener) {

        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            List<FeedBaseBean> beans = new ArrayList<>();
            // Retrofit gives a null body for an unsuccessful response, so this throws and the
            // failure is reported through onFail.
            String content = response.body().string();
            // Expects {"data":{"news_list":[...],"last_id":...}}. A missing data, news_list or
            // last_id throws, and the listener's onFail gets the error.
            JSONObject jsonObject = new JSONObject(content);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray jsonArray = dataObject.getJSONArray("news_list");
            String last_id = dataObject.getString("last_id");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tmpObject = jsonArray.getJSONObject(i);
                // optInt yields 0 for an absent key, so an item without news_type is parsed as
                // DiscoverBaseBean, and a missing is_ads or webview_theme becomes 0.
                int news_type = tmpObject.optInt("news_type");
                int is_ads = tmpObject.optInt("is_ads");
                int webview_theme = tmpObject.optInt("webview_theme");
                // news holds the item body that Gson parses below. A missing news key throws and
                // fails the whole feed, not just this item.
                String news = tmpObject.getString("news");
                Class aClass = null;
                // Types 6 and 7 both map to FeedGDTBean, and 0 and 8 both map to DiscoverBaseBean.
                // Any other value, such as 2 or 9, leaves aClass null, and the item is silently
                // dropped.
                switch (news_type) {
                    case 0:
                        aClass = DiscoverBaseBean.class;
                        break;
                    case 1:
                        aClass = DiscoverOnePicBean.class;
                        break;
                    case 3:
                        aClass = DiscoverThreePicBean.class;
                        break;
                    case 4:
                        aClass = DiscoverVideoBean.class;
                        break;
                    case 5:
                        aClass = DiscoverBigPicBean.class;
                        break;
                    case 6:
                        aClass = FeedGDTBean.class;
                        break;
                    case 7:
                        aClass = FeedGDTBean.class;
                        break;
                    case 8:
                        aClass = DiscoverBaseBean.class;
                        break;
                    case 13:
                        aClass = DiscoverCommonBean.class;
                        break;
                    default:
                        break;
                }
                if (aClass != null) {
                    // A new Gson is made for each item. The cast expects every mapped class to be
                    // a FeedBaseBean.
                    Gson gson = new Gson();
                    FeedBaseBean feedBaseBean = (FeedBaseBean) gson.fromJson(news, aClass);
                    // The outer news_type overrides anything Gson read into that field from news.
                    feedBaseBean.news_type = news_type;
                    // is_ads and webview_theme are copied only onto DiscoverBaseBean instances;
                    // beans of other types keep what Gson set.
                    if (feedBaseBean instanceof DiscoverBaseBean) {
                        DiscoverBaseBean discoverBaseBean = (DiscoverBaseBean) feedBaseBean;
                        discoverBaseBean.is_ads = is_ads;
                        discoverBaseBean.webview_theme = webview_theme;
                    }
                    beans.add(feedBaseBean);
                }
            }
            DiscoverFeedBean discoverFeedBean = new DiscoverFeedBean();
            discoverFeedBean.beans = beans;
            discoverFeedBean.last_id = last_id;
            // Beans keep news_list order, minus dropped types. An empty news_list yields an empty
            // list, not a failure.
            listener.onSuccess(discoverFeedBean);
        } catch (Exception ex) {
            // This catch also covers an exception thrown by listener.onSuccess, which then reaches
            // onFail too.
            AppLogger.logError(ex.getMessage());
            listener.onFail(ex);
        }
    }

    /**
     * Network failures go to the listener's onFail.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        listener.onFail(t);
    }
}
