package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.NewsItem;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.NewsListRequest;
import com.pelnora.mobile110.request.NewsTypesRequest;

import java.util.ArrayList;

/**
 * 新闻快讯: the news types of the user's area (news/type/list), the first type's news ten a page
 * (news/list/{area}/{type}); pull down for the first page again, up for the next. A row opens
 * its detail page.
 */
public class NewsListActivity extends TActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    final ArrayList<NewsItem> newsList = new ArrayList<NewsItem>();
    PullToRefreshListView listView;
    NewsListAdapter adapter;
    NewsTypesRequest typesRequest;
    NewsListRequest listRequest;
    DataStatusListener loadCallback;
    TextView typeText;
    View loadingView;
    String typeId;
    String areaCode;
    /** The last page loaded; 0 before the first. */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        findViewById(R.id.btn_back).setOnClickListener(this);
        typeText = (TextView) findViewById(R.id.news_type_text);
        loadingView = findViewById(R.id.loading);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.no_result));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new NewsItemClickListener(this));
        adapter = new NewsListAdapter(this);
        listView.setAdapter(adapter);
        loadCallback = new NewsListLoadCallback(this);

        loadingView.setVisibility(View.VISIBLE);
        typesRequest = new NewsTypesRequest(this);
        typesRequest.addListener(new NewsTypesCallback(this));
        typesRequest.startPlain();
    }

    /** Loads the page after the last one (the first when page is 0). */
    void loadNews(String area, String type, int num, DataStatusListener callback) {
        listRequest = new NewsListRequest(this, area, type, num, page + 1);
        listRequest.addListener(callback);
        listRequest.startDirect();
    }

    void onLoadFailed() {
        listView.post(new NewsListStopRefreshRunnable(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (typeId == null) {
            // the types never came: ask for them again
            typesRequest.startPlain();
            return;
        }
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            page = 0;
        }
        loadNews(areaCode, typeId, 10, loadCallback);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
