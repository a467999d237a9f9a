package com.pelnora.mobile110.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.config.Config;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.fragment.LicenseHistoryFragment;
import com.pelnora.mobile110.fragment.LicenseQueryFragment;
import com.pelnora.mobile110.model.LicenseHistoryData;
import com.pelnora.mobile110.request.LicenseAllInfoRequest;

import java.util.ArrayList;

/**
 * 驾照查分: the user's licences (user/driver/licenses) in LicenseHistoryFragment, or, with none
 * (or to add one, or for the archive and licence numbers a link carries), the query form
 * LicenseQueryFragment.
 */
public class QueryPointActivity extends TActivity implements View.OnClickListener {

    static String shareUrl = Config.URL_APP_SHARE;

    LicenseAllInfoRequest pointRequest;
    ArrayList<LicenseHistoryData> records;
    private View loadingView;
    private boolean editMode;

    public static void start(Context context) {
        start(context, null, null);
    }

    /** The query form filled with the archive number (dabh) and licence number (jszh). */
    public static void start(Context context, String dabh, String jszh) {
        Intent intent = new Intent(context, QueryPointActivity.class);
        intent.putExtra("dabh", dabh);
        intent.putExtra("jszh", jszh);
        context.startActivity(intent);
    }

    /** toast: "1" offers the download dialog of url when the app it names is not installed. */
    public static void startWithTip(Context context, String toast, String url) {
        Intent intent = new Intent(context, QueryPointActivity.class);
        intent.putExtra("show_toast_type", toast);
        intent.putExtra("download_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_point);
        loadingView = findViewById(R.id.loading_view);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(new QueryPointShareClickListener(this));
        Intent intent = getIntent();
        if (intent.getStringExtra("dabh") != null || intent.getStringExtra("jszh") != null) {
            showQuery(intent.getExtras());
            return;
        }
        pointRequest = new LicenseAllInfoRequest(this, UserManager.getUserId(PelnoRaApp.getInstance()));
        pointRequest.addListener(new QueryPointCallback(this, false));
        pointRequest.startRequest(1);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    private void showFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    private void showQuery(Bundle args) {
        LicenseQueryFragment fragment = new LicenseQueryFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    void showRecords() {
        showLoading(false);
        showFragment(LicenseHistoryFragment.newInstance(records));
    }

    void showEmpty() {
        showLoading(false);
        showQuery(getIntent().getExtras());
    }

    /** The query form, to add a licence to the list. */
    public void addLicense() {
        showQuery(null);
    }

    public void removeLicense(String qid) {
        if (records == null) {
            return;
        }
        for (int i = records.size() - 1; i >= 0; i--) {
            if (qid != null && qid.equals(records.get(i).mQid)) {
                records.remove(i);
            }
        }
        if (records.isEmpty()) {
            showEmpty();
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
