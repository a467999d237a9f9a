package com.pelnora.mobile110.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.util.LuaScriptManager;
import com.pelnora.util.PreferenceStore;

/**
 * The server address switch (a developer screen): the API server (group C) and the debug address
 * (group D) are each picked from ServerUrls.hosts; radio ids are 4096 + index. Saving restarts the app.
 */
public class ChangeDomainActivity extends TActivity {

    int selectedDomainC = -1;
    int selectedDomainD = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeDomainActivity.class);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_change_domain);
        RadioGroup groupC = (RadioGroup) findViewById(R.id.domain_group_c);
        RadioGroup groupD = (RadioGroup) findViewById(R.id.domain_group_d);
        for (int i = 0; i < ServerUrls.hosts.length; i++) {
            groupC.addView(radio(4096 + i, ServerUrls.hosts[i]));
            groupD.addView(radio(4096 + i, ServerUrls.hosts[i]));
            if (ServerUrls.hosts[i].equals(ServerUrls.getBaseUrl())) {
                groupC.check(4096 + i);
                selectedDomainC = i;
            }
        }
        groupC.setOnCheckedChangeListener(new ChangeDomainCRadioListener(this));
        groupD.setOnCheckedChangeListener(new ChangeDomainDRadioListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.domain_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ChangeDomainActivity.this).setMessage("切换服务器地址后将重启应用")
                        .setPositiveButton(R.string.dlg_ok, new ChangeDomainRestartListener(ChangeDomainActivity.this))
                        .setNegativeButton(R.string.dlg_cancel, new ChangeDomainNoopDialogListener(ChangeDomainActivity.this))
                        .show();
            }
        });
    }

    private RadioButton radio(int id, String text) {
        RadioButton button = new RadioButton(this);
        button.setId(id);
        button.setText(text);
        return button;
    }

    /**
     * Saves the addresses and starts the app again from its launcher screen, without the last
     * server's signing key, as a new process would: the next signed request syncs the new one.
     */
    void restartApp() {
        if (selectedDomainC >= 0) {
            ServerUrls.saveUrl(this, ServerUrls.hosts[selectedDomainC]);
        }
        if (selectedDomainD >= 0) {
            PreferenceStore.setDebugBaseUrl(ServerUrls.hosts[selectedDomainD]);
        }
        LuaScriptManager.luaReady = false;
        LuaScriptManager.luaSyncing = false;
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
