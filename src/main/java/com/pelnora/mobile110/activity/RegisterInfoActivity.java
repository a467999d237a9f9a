package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.CompleteInfoFragment;

/**
 * 补充信息页面. Registration of a phone that logged in with its code but has no account yet
 * (6003): the xtoken of that answer goes to user/register with the name and gender.
 */
public class RegisterInfoActivity extends TActivity implements View.OnClickListener {

    public static void start(Activity activity, String xtoken) {
        activity.startActivity(new Intent(activity, RegisterInfoActivity.class).putExtra("xtoken", xtoken));
    }

    private View loadingView;

    /**
     * 显示/隐藏加载中
     * 
     * @param visible
     */
    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the back button uses this listener, so any click closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_complete_info);
        findViewById(R.id.btn_back).setOnClickListener(this);
        loadingView = findViewById(R.id.loading);

        // commitAllowingStateLoss lets the fragment be added even if state was already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new CompleteInfoFragment()).commitAllowingStateLoss();
        }
    }
}
