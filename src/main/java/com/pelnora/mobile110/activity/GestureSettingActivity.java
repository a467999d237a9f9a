package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.view.View;

import com.common.activity.TActivity;
import com.common.callback.ResultCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.widget.SlideSwitch;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ToastManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 手势密码设置: the gesture lock switch (on: draw a new gesture; off: draw the present one), the
 * fingerprint unlock switch (sent to user/fingerprint/update) and the row to draw a new gesture.
 */
public class GestureSettingActivity extends TActivity {

    private SlideSwitch gestureSwitch;
    private SlideSwitch fingerprintSwitch;
    private View modifyRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gesture_setting);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gestureSwitch = (SlideSwitch) findViewById(R.id.gesture_switch);
        fingerprintSwitch = (SlideSwitch) findViewById(R.id.fingerprint_switch);
        modifyRow = findViewById(R.id.gesture_modify);
        gestureSwitch.setSlideListener(new GestureSettingSwitchListener(this));
        fingerprintSwitch.setSlideListener(new GestureSwitchToggleListener(this));
        final Function1<View, Unit> pwdAction = new GestureSettingPwdAction(this);
        modifyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdAction.invoke(v);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the gesture screens change the lock; show what is stored
        gestureSwitch.setState(PreferenceStore.isGestureLockEnabled());
        fingerprintSwitch.setState(PreferenceStore.isPushEnabled());
    }

    /** Sends the fingerprint unlock state (1 on, 0 off). */
    final void updateGestureState(int state) {
        RequestManager.getInstance().cancelAppointment(state, new ResultCallback<LWBean<Object>>() {
            @Override
            public void onSuccess(LWBean<Object> result) {
                result.errorToast();
            }

            @Override
            public void onFail(Throwable e) {
                ToastManager.getInstance().showNetworkError();
            }
        });
    }
}
