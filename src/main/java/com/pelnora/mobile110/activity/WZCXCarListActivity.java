package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.activity.TActivity;
import com.pelnora.config.Config;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.common.CarBean;
import com.pelnora.mobile110.entity.event.WZCXEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * My violation cars (violation/index/v2): each car's untreated count, fine and points; a car
 * opens its violations, a long press removes it; query reloads, share shares the page.
 */
public class WZCXCarListActivity extends TActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    static String shareUrl = Config.URL_APP_SHARE;

    List<CarBean> carList = new ArrayList<>();
    CarListAdapter carAdapter;
    ListView carListView;
    View emptyView;
    View errorView;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wzcx_list);
        carListView = (ListView) findViewById(R.id.car_list);
        emptyView = findViewById(R.id.empty_view);
        errorView = findViewById(R.id.error_view);
        loadingView = findViewById(R.id.loading_view);
        carAdapter = new CarListAdapter(this);
        carListView.setAdapter(carAdapter);
        carListView.setOnItemClickListener(this);
        carListView.setOnItemLongClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_query).setOnClickListener(new QueryClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        loadCarList();
    }

    void loadCarList() {
        loadingView.setVisibility(View.VISIBLE);
        RequestManager.getInstance().getCarList(new CarListCallback(this));
    }

    void showEmptyView() {
        carList.clear();
        carAdapter.notifyDataSetChanged();
        carListView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add:
                TActivity.start(this, WZCXAddActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarViewHolder holder = (CarViewHolder) view.getTag();
        WZCXResultActivity.start(this, holder.car.id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CarViewHolder holder = (CarViewHolder) view.getTag();
        loadingView.setVisibility(View.VISIBLE);
        RequestManager.getInstance().deleteRecord(holder.car.id, new CarListActionCallback(this));
        return true;
    }

    /** A car added, removed or refreshed elsewhere. */
    @Subscribe
    public void onRefresh(WZCXEvent event) {
        loadCarList();
    }
}
