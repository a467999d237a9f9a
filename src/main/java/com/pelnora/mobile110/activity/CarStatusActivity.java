package com.pelnora.mobile110.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveTrackFragment;
import com.pelnora.mobile110.widget.RecordVolButton;
import com.pelnora.mobile110.widget.ResizeLayout;
import com.pelnora.util.InputMethodUtil;

/**
 * 乘车护航中: the drive, with text or voice messages; the send button shows only while there is
 * text, the voice button otherwise.
 */
public class CarStatusActivity extends MoveStatusActivity {

    /** The map fragment (trackFragment), which the voice messages go through. */
    MoveTrackFragment voiceSender;
    /** The drive's start time (s), from the service. */
    long startTime;
    RecordVolButton voiceIcon;
    View bottomLayout;
    View recordOverlay;
    View timerHint;
    TextView countdownText;
    ImageView volIcon;

    public CarStatusActivity() {
        super(R.layout.activity_car_status, 15);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voiceSender = trackFragment;
        voiceIcon = (RecordVolButton) findViewById(R.id.car_status_voice);
        bottomLayout = findViewById(R.id.car_status_bottom);
        recordOverlay = findViewById(R.id.car_status_record_overlay);
        timerHint = findViewById(R.id.car_status_timer_hint);
        countdownText = (TextView) findViewById(R.id.car_status_countdown);
        volIcon = (ImageView) findViewById(R.id.car_status_vol_icon);

        ((ResizeLayout) findViewById(R.id.car_status_root)).setOnResizeListener(new CarStatusResizeListener(this));
        inputEdit.addTextChangedListener(new CarStatusTextWatcher(this));
        inputEdit.setOnEditorActionListener(new CarStatusEditorActionListener(this));
        voiceIcon.setEventCallback(new CarStatusVolCallback(this));
        sendButton.setVisibility(View.GONE);
    }

    @Override
    Handler newHandler() {
        return new CarStatusHandler(this);
    }

    @Override
    Runnable newRefreshTask() {
        return new CarStatusRefreshTask(this);
    }

    @Override
    long startTime() {
        return startTime;
    }

    boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The sent message's bubble has flown off.
     */
    void onSlideOutEnd() {
        animView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String content) {
        ViewPropertyAnimator.animate(animView).cancel();
        flyOut(content, new CarStatusAnimatorListener(this));
    }

    @Override
    public void showStartTime(long startTime) {
        handler.post(new CarStatusDelayedStart(this, startTime));
    }

    @Override
    public void onMapBlankClick() {
        InputMethodUtil.showOrHideKeyboard(this, inputEdit, false);
    }
}
