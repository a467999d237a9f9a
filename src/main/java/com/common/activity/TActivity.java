package com.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the plain screens: EventBus registration from onCreate to onDestroy. A support
 * FragmentActivity, as the screens that host support fragments (login, register) need.
 */
public class TActivity extends FragmentActivity {

    public static void start(Context context, Class<?> cls) {
        launch(context, new Intent(context, cls));
    }

    /** Starts the intent's screen, in a new task when the context is no activity (a service, a receiver). */
    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void setContentLayout(int layoutResID) {
        setContentView(layoutResID);
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onStub(String event) {
    }
}
