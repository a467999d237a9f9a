package com.pelnora.mobile110.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.LicenseAddFragment;
import com.pelnora.mobile110.fragment.LicenseDetailFragment;
import com.pelnora.mobile110.fragment.MyLicenseListFragment;
import com.pelnora.mobile110.model.LicenseDetail;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.DriverInfoUserRequest;
import com.pelnora.mobile110.request.LicenseDetailInfoRequest;

/**
 * My driving licence: user/driver/info gives a sid, user/driver/info/result the licence and its
 * points; with none bound, the bind page (driver/bind); unbind is driver/unbind.
 */
public class MyLicenseActivity extends TActivity implements View.OnClickListener {

    LicenseDetail licenseInfo;
    LicenseDetailInfoRequest licenseRequest;
    final DataStatusListener unbindListener = new LicenseUnbindCallback(this);
    SwipeRefreshLayout refreshLayout;
    Refresher refresher;
    View unbindButton;
    View loadingView;
    View progressView;

    /** Opens my licence; with bind the bind page shows first. */
    public static void start(Context context, boolean bind) {
        Intent intent = new Intent(context, MyLicenseActivity.class);
        intent.putExtra("bind", bind);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_license);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refresher = new Refresher();
        refreshLayout.setOnRefreshListener(() -> loadLicense());
        unbindButton = findViewById(R.id.btn_unbind);
        loadingView = findViewById(R.id.loading_view);
        progressView = findViewById(R.id.progress_view);
        findViewById(R.id.btn_back).setOnClickListener(this);
        unbindButton.setOnClickListener(new LicenseUnbindClickListener(this));
        findViewById(R.id.btn_refresh).setOnClickListener(new LicenseRefreshClickListener(this));
        if (getIntent().getBooleanExtra("bind", false)) {
            startBindLicense();
        } else {
            loadLicense(true);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    void loadLicense() {
        loadLicense(false);
    }

    /** closeOnFail: a failed load leaves the empty (bind) page instead of what is shown. */
    void loadLicense(boolean closeOnFail) {
        showLoading(true);
        MyLicenseStatusListener statusListener = new MyLicenseStatusListener(this, closeOnFail);
        DriverInfoUserRequest sidRequest = new DriverInfoUserRequest(this);
        sidRequest.addListener((thread, status, error) -> {
            if (status != 0) {
                statusListener.DataStatusChanged(thread, status, error);
                return;
            }
            licenseRequest = new LicenseDetailInfoRequest(this, sidRequest.getSid());
            licenseRequest.addListener(statusListener);
            licenseRequest.startDirect();
        });
        sidRequest.startDirect();
    }

    void showLicense() {
        showLoading(false);
        unbindButton.setVisibility(View.VISIBLE);
        showPage(LicenseDetailFragment.newInstance(licenseInfo));
    }

    void showEmptyView() {
        licenseInfo = null;
        unbindButton.setVisibility(View.GONE);
        showPage(new MyLicenseListFragment());
    }

    public void startBindLicense() {
        unbindButton.setVisibility(View.GONE);
        showPage(LicenseAddFragment.newInstance(null, null));
    }

    /** A licence was bound: show it. */
    public void onLicenseAdded(boolean closeOnFail) {
        loadLicense(closeOnFail);
    }

    void onUnbindSuccess() {
        showEmptyView();
    }

    void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showPage(Fragment page) {
        getFragmentManager().beginTransaction().replace(R.id.license_container, page)
                .commitAllowingStateLoss();
    }

    /** Pull-down refresh started from a button: shows the spinner and reloads. */
    class Refresher {
        void refresh() {
            refreshLayout.setRefreshing(true);
            refreshLayout.post(new LicenseRefreshRunnable(MyLicenseActivity.this));
        }
    }
}
