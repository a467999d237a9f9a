/*
 * Hosts a LoginFragment in a fragment container; onCreate puts in a fresh one with replace and
 * commitAllowingStateLoss every time it runs, including recreation.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.os.Bundle;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.LoginFragment;

/**
 * 登陆界面容器
 */
public class LoginNewActivity extends TActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fragment_container);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LoginFragment()).commitAllowingStateLoss();
    }
}
