package com.pelnora.mobile110.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.common.task.TaskRunner;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.LogoutRequest;
import com.pelnora.util.ToastManager;

/**
 * 设置: notification switches, gesture lock, account bindings, cache size and clearing, about, and
 * logout (the server session first, then the local one through SettingLogoutTask).
 */
public class SettingActivity extends TActivity implements View.OnClickListener {

    TextView cacheSizeView;
    View clearCacheItem;
    private View logoutButton;
    private LogoutRequest logoutRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_setting);
        cacheSizeView = (TextView) findViewById(R.id.setting_cache_size);
        clearCacheItem = findViewById(R.id.setting_clear_cache);
        logoutButton = findViewById(R.id.setting_logout);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.setting_notify).setOnClickListener(this);
        findViewById(R.id.setting_gesture).setOnClickListener(this);
        findViewById(R.id.setting_bind).setOnClickListener(this);
        findViewById(R.id.setting_about).setOnClickListener(this);
        clearCacheItem.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        TaskRunner.execute(new SettingCacheSizeTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.setting_notify:
                startActivity(new Intent(this, NotifyActivity.class));
                break;
            case R.id.setting_gesture:
                startActivity(new Intent(this, GestureSettingActivity.class));
                break;
            case R.id.setting_bind:
                startActivity(new Intent(this, UserBindActivity.class));
                break;
            case R.id.setting_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.setting_clear_cache:
                // no second clearing until the first one is done (SettingClearCacheTask sets it back)
                clearCacheItem.setOnClickListener(null);
                cacheSizeView.setText("0.0M");
                TaskRunner.execute(new SettingClearCacheTask(this));
                break;
            case R.id.setting_logout:
                new AlertDialog.Builder(this).setMessage(R.string.logout_tip)
                        .setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout();
                            }
                        })
                        .setNegativeButton(R.string.dlg_cancel, null).show();
                break;
        }
    }

    private void logout() {
        if (!ToastManager.getInstance().checkNetworkAvailable()) {
            return;
        }
        if (logoutRequest != null) {
            logoutRequest.cancel();
        }
        logoutRequest = new LogoutRequest(this);
        logoutRequest.startDirect();
        new Handler().postDelayed(new SettingLogoutTask(this, getApplicationContext()), 400);
        finish();
    }
}
