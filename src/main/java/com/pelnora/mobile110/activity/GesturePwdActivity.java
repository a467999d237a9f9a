package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.common.callback.ResultCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.event.GesFailEvent;
import com.pelnora.mobile110.entity.event.GesSuccessEvent;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.fragment.FingerprintDialogFragment;
import com.pelnora.mobile110.widget.GestureLockView;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ToastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 手势密码. Without "ges_deblocking" a new gesture is drawn twice and saved (user/gesture/update);
 * with it the present gesture must be drawn, and then the lock is turned off. With "ges_verify"
 * (the app's start) the present gesture unlocks the app, or the fingerprint when that is on.
 */
public class GesturePwdActivity extends TActivity implements GestureLockView.OnGestureListener {

    private static final int MIN_POINTS = 4;

    private boolean deblocking;
    private boolean verifying;
    private GestureLockView lockView;
    private TextView hintView;
    private String firstGesture;
    private String secondGesture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gesture_pwd);
        deblocking = getIntent().getBooleanExtra("ges_deblocking", false);
        verifying = getIntent().getBooleanExtra("ges_verify", false);
        hintView = (TextView) findViewById(R.id.gesture_hint);
        lockView = (GestureLockView) findViewById(R.id.gesture_view);
        lockView.setOnGestureListener(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.gesture_reset).setOnClickListener(new GesturePwdClickListener(this));
        final Function1<View, Unit> entryAction = new GesturePwdEntryAction(this);
        findViewById(R.id.gesture_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryAction.invoke(v);
            }
        });
        reset();
        if (verifying && PreferenceStore.isPushEnabled()) {
            new FingerprintDialogFragment().show(getFragmentManager(), "fingerprint");
        }
    }

    /** The lock keeps the app shut: back leaves it instead of passing the lock. */
    @Override
    public void onBackPressed() {
        if (verifying) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    /** The start's lock is its user's: it ends when the user is logged out (the fingerprint's 密码登录). */
    @Subscribe
    public void onLogin(LoginEvent event) {
        if (verifying && event.event == LoginEvent.EXIT) {
            finish();
        }
    }

    /** Starts over: no gesture drawn yet. */
    final void reset() {
        firstGesture = null;
        secondGesture = null;
        lockView.clear(false);
        hintView.setText(verifying ? "请绘制手势密码" : deblocking ? "请绘制原手势密码" : "请绘制解锁图案，至少连接4个点");
    }

    /** The second drawing repeats the first. */
    final boolean isGestureValid() {
        return firstGesture != null && firstGesture.equals(secondGesture);
    }

    final void saveGesture() {
        submit(firstGesture);
    }

    @Override
    public void onGestureFinished(String gesture) {
        if (verifying || deblocking) {
            if (!gesture.equals(UserManager.getGesPassword(this))) {
                hintView.setText("手势密码错误，请重新绘制");
                lockView.clear(true);
                if (verifying) {
                    EventBus.getDefault().post(new GesFailEvent());
                }
            } else if (verifying) {
                EventBus.getDefault().post(new GesSuccessEvent());
                finish();
            } else {
                submit("");
            }
            return;
        }
        if (gesture.length() < MIN_POINTS) {
            hintView.setText("至少连接4个点，请重新绘制");
            lockView.clear(true);
        } else if (firstGesture == null) {
            firstGesture = gesture;
            hintView.setText("请再次绘制解锁图案");
            lockView.clear(false);
        } else {
            secondGesture = gesture;
            if (isGestureValid()) {
                saveGesture();
            } else {
                firstGesture = null;
                hintView.setText("两次绘制不一致，请重新绘制");
                lockView.clear(true);
            }
        }
    }

    /** Sends the gesture ("" turns the lock off) and keeps it once the server has it. */
    private void submit(final String pwd) {
        RequestManager.getInstance().updateNotice(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                UserManager.setGesPassword(GesturePwdActivity.this, pwd);
                PreferenceStore.setGestureLock(!pwd.isEmpty());
                ToastManager.getInstance().showToast(pwd.isEmpty() ? "手势密码已关闭" : "手势密码设置成功");
                finish();
            }

            @Override
            public void onFail(Throwable e) {
                ToastManager.getInstance().showNetworkError();
                reset();
            }
        }, pwd);
    }
}
