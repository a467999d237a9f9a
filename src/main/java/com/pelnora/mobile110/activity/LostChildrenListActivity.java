package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.common.activity.TActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestHelper;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.request.LostChildrenListRequest;
import com.pelnora.mobile110.request.RequestThread;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The lost-children reports, ten a page: the cached first page shows at once, then the list is
 * refreshed from the server; pull down to refresh, pull up for the next page. A row opens the
 * child's detail, which answers RESULT_OK when the user deleted their own report.
 */
public class LostChildrenListActivity extends TActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private static final int PAGE_SIZE = 10;

    ArrayList<JSONObject> children = new ArrayList<JSONObject>();
    LostChildrenListAdapter adapter;
    PullToRefreshListView listView;
    View emptyView;
    /** the next page to load (pages count from 0) */
    int page;
    boolean isRefreshing;
    LostChildrenListRequest listRequest;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.new_icon_default)
            .showImageForEmptyUri(R.drawable.new_icon_default)
            .showImageOnFail(R.drawable.new_icon_default)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lost_children_list_activity);
        imageLoader = ImageLoader.getInstance();
        findViewById(R.id.btn_back).setOnClickListener(this);
        emptyView = findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        adapter = new LostChildrenListAdapter(this);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new LostChildrenItemClickListener(this));

        // the cached first page; its callback then refreshes from the server
        LostChildrenListRequest cached = new LostChildrenListRequest(this, 0, PAGE_SIZE, false);
        cached.addListener(new LostChildrenListDataCallback(this, cached));
        cached.startRequest(RequestThread.MODE_USE_CACHE);
    }

    /** The URL of one photo of a lost child. */
    String getImageUrl(String lostId, String fileId) {
        String url = String.format(ServerUrls.buildUrl("lost/child/%s/file/%s"), lostId, fileId);
        return RequestHelper.appendCommonParams(url);
    }

    /** Loads the first page again; the result replaces the list. */
    void refreshList() {
        isRefreshing = true;
        loadPage(0);
    }

    private void loadPage(int pageIndex) {
        if (listRequest != null && listRequest.isLoading()) {
            listRequest.cancel();
        }
        listRequest = new LostChildrenListRequest(this, pageIndex, PAGE_SIZE, false);
        listRequest.addListener(new LostChildrenLoadCallback(this));
        listRequest.startRequest(RequestThread.MODE_USE_SERVER);
    }

    /** Ends the pull once the list has taken the result. */
    void onRefreshFinished() {
        new Handler().post(new RefreshListRunnable(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            loadPage(page);
        } else {
            refreshList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the detail deleted the user's own report
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (listRequest != null) {
            listRequest.cancel();
        }
        super.onDestroy();
    }
}
