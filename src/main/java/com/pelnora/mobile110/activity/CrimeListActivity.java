package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.adapter.CrimeListAdapter;
import com.pelnora.mobile110.model.CrimeItem;
import com.pelnora.mobile110.model.CrimeListData;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.WarrantListRequest;
import com.pelnora.util.AppUtils;
import com.pelnora.util.ToastManager;

import java.util.ArrayList;

/**
 * The wanted list, filtered by place, census place, bounty range and rank (each panel opens
 * CrimeFilterActivity). Pull down to reload, pull up for the warrants after the last one shown.
 * A warrant opens its detail, or the user's clues for it when they reported one.
 */
public class CrimeListActivity extends TActivity implements View.OnClickListener, DataStatusListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private static final int[] FILTER_TEXTS = {R.id.crime_filter_text_0, R.id.crime_filter_text_1,
            R.id.crime_filter_text_2, R.id.crime_filter_text_3};

    PullToRefreshListView refreshListView;
    /** place (the issuing unit's city); "" for all */
    String filterValue0 = "";
    /** census place; "" for all */
    String filterValue1 = "";
    /** bounty range, an index of crime_filter_bonus; 0 for all */
    int filterValue2;
    /** rank, an index of crime_filter_level; 0 for all */
    int filterValue3;
    private final ArrayList<CrimeItem> crimes = new ArrayList<CrimeItem>();
    private CrimeListAdapter adapter;
    private WarrantListRequest listRequest;
    private View loadingView;
    private View errorView;
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crime_list_activity);
        findViewById(R.id.btn_back).setOnClickListener(this);
        loadingView = findViewById(R.id.loading);
        errorView = findViewById(R.id.error_view);
        errorView.setOnClickListener(new CrimeListClickListener(this));
        CrimeListFilterClickListener filterClick = new CrimeListFilterClickListener(this);
        findViewById(R.id.crime_filter_layout_0).setOnClickListener(filterClick);
        findViewById(R.id.crime_filter_layout_1).setOnClickListener(filterClick);
        findViewById(R.id.crime_filter_layout_2).setOnClickListener(filterClick);
        findViewById(R.id.crime_filter_layout_3).setOnClickListener(filterClick);

        refreshListView = (PullToRefreshListView) findViewById(R.id.list_view);
        adapter = new CrimeListAdapter(this, crimes);
        refreshListView.setAdapter(adapter);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnItemClickListener(new CrimeListItemClickListener(this));

        loadingView.setVisibility(View.VISIBLE);
        reload();
    }

    /** The list from its start with the current filters. */
    void reload() {
        errorView.setVisibility(View.GONE);
        load(null);
    }

    private void load(String lastId) {
        if (listRequest != null && listRequest.isLoading()) {
            listRequest.cancel();
        }
        loadingMore = lastId != null;
        listRequest = new WarrantListRequest(this, lastId, filterValue0, filterValue1, filterValue3, filterValue2);
        listRequest.addListener(this);
        listRequest.startDirect();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END && !crimes.isEmpty()) {
            load(crimes.get(crimes.size() - 1).id);
        } else {
            reload();
        }
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int error) {
        loadingView.setVisibility(View.GONE);
        new Handler().post(new CrimeListStopRefreshRunnable(this));
        if (status == 0) {
            CrimeListData data = listRequest.getCrimeList();
            if (!loadingMore) {
                crimes.clear();
            }
            if (data != null && data.warrants != null) {
                crimes.addAll(data.warrants);
            }
            adapter.notifyDataSetChanged();
            new Handler().post(new CrimeListRefreshRunnable(this, data));
        } else {
            if (crimes.isEmpty()) {
                errorView.setVisibility(View.VISIBLE);
            }
            ToastManager.getInstance().resolveErrorText(thread, error, getString(R.string.toast_can_not_get_data));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // the codes the filter panels open CrimeFilterActivity with
        switch (requestCode) {
            case 100:
                filterValue0 = AppUtils.defaultIfEmpty(data.getStringExtra("key_data"), "");
                showFilter(0, filterValue0, R.string.crime_filter_place_title);
                break;
            case 101:
                filterValue1 = AppUtils.defaultIfEmpty(data.getStringExtra("key_data"), "");
                showFilter(1, filterValue1, R.string.crime_filter_census_title);
                break;
            case 103:
                filterValue2 = data.getIntExtra("key_data", 0);
                showFilter(2, filterValue2 > 0 ? getResources().getStringArray(R.array.crime_filter_bonus)[filterValue2] : null,
                        R.string.crime_filter_level_bonus);
                break;
            case 102:
                filterValue3 = data.getIntExtra("key_data", 0);
                showFilter(3, filterValue3 > 0 ? getResources().getStringArray(R.array.crime_filter_level)[filterValue3] : null,
                        R.string.crime_filter_level_title);
                break;
            default:
                return;
        }
        loadingView.setVisibility(View.VISIBLE);
        reload();
    }

    private void showFilter(int panel, String value, int title) {
        TextView text = (TextView) findViewById(FILTER_TEXTS[panel]);
        if (TextUtils.isEmpty(value)) {
            text.setText(title);
        } else {
            text.setText(value);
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
            listRequest.removeListener(this);
        }
        super.onDestroy();
    }
}
