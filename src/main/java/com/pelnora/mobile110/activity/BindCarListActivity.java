package com.pelnora.mobile110.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.common.activity.TActivity;
import com.common.callback.RequestCallback;
import com.common.callback.ResultCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.CarListBean;
import com.pelnora.mobile110.entity.bean.common.CarBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.entity.event.WZCXEvent;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.ToastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车辆: the cars bound to the user (violation/index/v2), each with its owner mark; unbinding
 * removes one (violation/cars/{id}); add opens the add-car screen.
 */
public class BindCarListActivity extends TActivity implements View.OnClickListener {

    List<CarBean> carList = new ArrayList<>();
    Context context;
    View.OnClickListener unbindClickListener = this;
    private BindCarListAdapter adapter;
    private View emptyView;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_bind_car_list);
        emptyView = findViewById(R.id.empty_view);
        loadingView = findViewById(R.id.loading_view);
        adapter = new BindCarListAdapter(this);
        ((ListView) findViewById(R.id.car_list)).setAdapter(adapter);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        loadCars();
    }

    void loadCars() {
        loadingView.setVisibility(View.VISIBLE);
        RequestManager.getInstance().getCarList(new ResultCallback<LWBean<CarListBean>>() {
            @Override
            public void onSuccess(LWBean<CarListBean> bean) {
                loadingView.setVisibility(View.GONE);
                if (bean.errorToast()) {
                    return;
                }
                carList.clear();
                if (bean.data != null && bean.data.carList != null) {
                    carList.addAll(bean.data.carList);
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(carList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Throwable e) {
                loadingView.setVisibility(View.GONE);
            }
        });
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
            case R.id.bind_car_list_item_unbind:
                final CarBean car = (CarBean) view.getTag();
                DialogUtils.showConfirmDialog(this, "要解绑该车辆吗?", getString(R.string.ok),
                        (dialog, which) -> unbind(car));
                break;
        }
    }

    private void unbind(CarBean car) {
        loadingView.setVisibility(View.VISIBLE);
        RequestManager.getInstance().deleteRecord(car.id, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                EventBus.getDefault().post(new WZCXEvent());
            }

            @Override
            public void onFail(Throwable e) {
                loadingView.setVisibility(View.GONE);
                ToastManager.getInstance().showToast(getString(R.string.toast_user_unbind_car_fail));
            }
        });
    }

    /** A car added or removed: the list again. */
    @Subscribe
    public void onRefresh(WZCXEvent event) {
        loadCars();
    }
}
