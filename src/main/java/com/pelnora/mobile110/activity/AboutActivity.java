package com.pelnora.mobile110.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;

/**
 * 关于: the app and its version. Fifteen quick taps on the logo open the server address switch
 * (AboutClickCounterListener).
 */
public class AboutActivity extends TActivity {

    View clickCountView;
    Handler handler = new Handler();
    Runnable resetCounterRunnable = new AboutResetCounterRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clickCountView = findViewById(R.id.about_logo);
        clickCountView.setTag(Integer.valueOf(0));
        clickCountView.setOnClickListener(new AboutClickCounterListener(this));
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.app_name) + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(resetCounterRunnable);
        super.onDestroy();
    }
}
