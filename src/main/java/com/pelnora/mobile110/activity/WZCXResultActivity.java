package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.CarRecordBean;
import com.pelnora.mobile110.entity.bean.common.CarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One car's violations: the car from violation/cars/{id}/v2 with its records, removing the car
 * (a bound car only), and taking over a car that is not the user's own (CarTransActivity).
 */
public class WZCXResultActivity extends TActivity implements View.OnClickListener {

    private static final String KEY_CAR_ID = "car_id";
    private static final String KEY_BIND = "bind";
    private static final String KEY_PLATE = "plate_no";

    List<CarRecordBean> records = new ArrayList<>();
    View loadingView;
    private ListView recordListView;
    private RecordListAdapter adapter;
    private TextView titleView;
    private TextView countView;
    private TextView moneyView;
    private TextView pointView;
    private View emptyView;
    private View transButton;
    private int carId;

    /** A car of the user's (home card). */
    public static void start(Context context, int carId) {
        start(context, carId, true);
    }

    /** bind: the car was saved to the user's cars (else a query that keeps no trace). */
    public static void start(Context context, int carId, boolean bind) {
        Intent intent = new Intent(context, WZCXResultActivity.class);
        intent.putExtra(KEY_CAR_ID, carId);
        intent.putExtra(KEY_BIND, bind);
        launch(context, intent);
    }

    /** The car a violation message names (its id as text), and its plate when known. */
    public static void start(Context context, String carId, String plateNo) {
        Intent intent = new Intent(context, WZCXResultActivity.class);
        try {
            intent.putExtra(KEY_CAR_ID, Integer.parseInt(carId));
        } catch (NumberFormatException e) {
            intent.putExtra(KEY_CAR_ID, 0);
        }
        intent.putExtra(KEY_BIND, true);
        intent.putExtra(KEY_PLATE, plateNo);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wzcx_result);
        carId = getIntent().getIntExtra(KEY_CAR_ID, 0);
        loadingView = findViewById(R.id.loading_view);
        titleView = (TextView) findViewById(R.id.title);
        countView = (TextView) findViewById(R.id.wzcx_count);
        moneyView = (TextView) findViewById(R.id.wzcx_money);
        pointView = (TextView) findViewById(R.id.wzcx_point);
        emptyView = findViewById(R.id.empty_view);
        recordListView = (ListView) findViewById(R.id.record_list);
        adapter = new RecordListAdapter(this);
        recordListView.setAdapter(adapter);
        titleView.setText(getIntent().getStringExtra(KEY_PLATE));
        findViewById(R.id.btn_back).setOnClickListener(this);
        View deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setVisibility(getIntent().getBooleanExtra(KEY_BIND, true) ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(this);
        transButton = findViewById(R.id.btn_trans);
        transButton.setOnClickListener(this);
        loadDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delete:
                deleteCar();
                break;
            case R.id.btn_trans:
                CarTransActivity.start(this, carId, titleView.getText().toString());
                break;
        }
    }

    void loadDetail() {
        loadingView.setVisibility(View.VISIBLE);
        RequestManager.getInstance().getCarDetail(carId, new ResultDetailCallback(this));
    }

    void deleteCar() {
        loadingView.setVisibility(View.VISIBLE);
        RequestManager.getInstance().deleteRecord(carId, new ResultActionCallback(this));
    }

    void showCar(CarBean car) {
        titleView.setText(car.plateNo);
        // a car on the list that is not the user's own can be transferred to them
        transButton.setVisibility(Boolean.FALSE.equals(car.isOwner) ? View.VISIBLE : View.GONE);
        countView.setText(String.valueOf(car.totalUntreated));
        moneyView.setText(car.totalMoneyStr);
        pointView.setText(car.totalPointStr);
        records.clear();
        if (car.violations != null) {
            records.addAll(car.violations);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        recordListView.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
