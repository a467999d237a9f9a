package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.LicenseDetailFragment2;
import com.pelnora.mobile110.model.LicenseDetail;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.LicenseDeleteRequest;
import com.pelnora.mobile110.request.LicenseDetailInfoRequest;
import com.pelnora.mobile110.request.LicenseIdRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * One saved licence's points: its query id (user/driver/license) gives a sid, the sid its detail
 * (user/driver/info/result), shown by LicenseDetailFragment2; delete removes the licence and hands
 * its id (hid) back.
 */
public class QueryPointResultActivity extends TActivity implements View.OnClickListener {

    LicenseDetailInfoRequest request;
    LicenseDetail result;
    View loadingView;
    View deleteButton;
    String hid;

    /** The licence of qid; requestCode comes back with the deleted licence's id. */
    public static void start(Activity activity, String qid, int requestCode) {
        Intent intent = new Intent(activity, QueryPointResultActivity.class);
        intent.putExtra("qid", qid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_point_result);
        hid = getIntent().getStringExtra("qid");
        loadingView = findViewById(R.id.loading_view);
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        setBtnEnable(deleteButton, false);
        loadingView.setVisibility(View.VISIBLE);
        final LicenseIdRequest idRequest = new LicenseIdRequest(this, hid);
        idRequest.addListener(new DataStatusListener() {
            @Override
            public void DataStatusChanged(RequestThread thread, int status, int code) {
                if (status == 0) {
                    request = new LicenseDetailInfoRequest(QueryPointResultActivity.this, idRequest.getSid());
                    request.addListener(new QueryPointResultCallback(QueryPointResultActivity.this));
                    request.startRequest(1);
                } else {
                    loadingView.setVisibility(View.GONE);
                    ToastManager.getInstance().resolveErrorText(thread, code,
                            getString(R.string.license_point_query_fail));
                    finish();
                }
            }
        });
        idRequest.startRequest(1);
    }

    void showResult() {
        loadingView.setVisibility(View.GONE);
        setBtnEnable(deleteButton, true);
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, LicenseDetailFragment2.newInstance(result))
                .commitAllowingStateLoss();
    }

    void setBtnEnable(View button, boolean enable) {
        button.setEnabled(enable);
        button.setAlpha(enable ? 1.0f : 0.5f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delete:
                setBtnEnable(deleteButton, false);
                loadingView.setVisibility(View.VISIBLE);
                LicenseDeleteRequest deleteRequest = new LicenseDeleteRequest(this, hid);
                deleteRequest.addListener(new QueryPointResultDeleteCallback(this));
                deleteRequest.startRequest(1);
                break;
        }
    }
}
