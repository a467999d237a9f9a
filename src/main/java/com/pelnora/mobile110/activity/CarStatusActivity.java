package com.pelnora.mobile110.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveTrackCallback;
import com.pelnora.mobile110.fragment.MoveTrackFragment;
import com.pelnora.mobile110.model.UserBaiduLocInfo;
import com.pelnora.mobile110.widget.RecordVolButton;
import com.pelnora.mobile110.widget.ResizeLayout;
import com.pelnora.util.AppUtils;
import com.pelnora.util.InputMethodUtil;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.StringUtil;

/**
 * 乘车护航中: the drive on the map, the time left, delay, end, and text or voice messages to the
 * guardians.
 */
public class CarStatusActivity extends TActivity implements MoveTrackCallback {

    private final Handler handler = new CarStatusHandler(this);
    private final Runnable refreshTask = new CarStatusRefreshTask(this);
    /** Sends the messages: the map fragment, which hands them to the trip service. */
    MoveTrackFragment voiceSender;
    /** The drive's start time (s), from the service. */
    long startTime;
    private long endTime;
    private TextView timeText;
    private TextView startText;
    private TextView locationText;
    TextView animView;
    View sendButton;
    RecordVolButton voiceIcon;
    EditText inputEdit;
    View bottomLayout;
    View recordOverlay;
    View timerHint;
    TextView countdownText;
    ImageView volIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_status);
        timeText = (TextView) findViewById(R.id.move_status_time);
        startText = (TextView) findViewById(R.id.move_status_start);
        locationText = (TextView) findViewById(R.id.move_status_location);
        animView = (TextView) findViewById(R.id.move_status_anim);
        sendButton = findViewById(R.id.move_status_send);
        voiceIcon = (RecordVolButton) findViewById(R.id.car_status_voice);
        inputEdit = (EditText) findViewById(R.id.move_status_input);
        bottomLayout = findViewById(R.id.car_status_bottom);
        recordOverlay = findViewById(R.id.car_status_record_overlay);
        timerHint = findViewById(R.id.car_status_timer_hint);
        countdownText = (TextView) findViewById(R.id.car_status_countdown);
        volIcon = (ImageView) findViewById(R.id.car_status_vol_icon);

        voiceSender = MoveTrackFragment.newInstance(15);
        getFragmentManager().beginTransaction().replace(R.id.move_status_map, voiceSender).commit();

        ((ResizeLayout) findViewById(R.id.car_status_root)).setOnResizeListener(new CarStatusResizeListener(this));
        inputEdit.addTextChangedListener(new CarStatusTextWatcher(this));
        inputEdit.setOnEditorActionListener(new CarStatusEditorActionListener(this));
        voiceIcon.setEventCallback(new CarStatusVolCallback(this));
        sendButton.setVisibility(View.GONE);
        sendButton.setOnClickListener(v -> {
            String text = inputEdit.getText().toString().trim();
            if (!StringUtil.isEmpty(text)) {
                voiceSender.sendMessage(text, "", 4);
                inputEdit.setText("");
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.move_status_delay).setOnClickListener(v -> voiceSender.onDelayTrack());
        findViewById(R.id.move_status_end).setOnClickListener(v -> voiceSender.showCancelDialog());
    }

    /**
     * Shows the time left (or over) until the end time, once a second.
     */
    void refreshStatus() {
        handler.removeCallbacks(refreshTask);
        if (startTime > 0) {
            startText.setText(getString(R.string.move_status_start, AppUtils.formatTimestamp(startTime, "HH:mm")));
        }
        if (endTime > 0) {
            timeText.setText(WalkStatusActivity.formatRemaining(this, endTime));
            handler.postDelayed(refreshTask, 1000);
        }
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
    public void showLocationInfo(UserBaiduLocInfo locInfo) {
        locationText.setText(AppUtils.defaultIfEmpty(locInfo.loc_name, getString(R.string.unknow_place)));
    }

    @Override
    public void showEndTime(long endTime) {
        this.endTime = endTime;
        refreshStatus();
    }

    @Override
    public void showMessage(String content) {
        ViewPropertyAnimator.animate(animView).cancel();
        animView.setText(content);
        animView.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(animView, 1f);
        ViewPropertyAnimator.animate(animView).alpha(0f).translationY(-ScreenUtil.dpToPx(120f)).setDuration(1500)
                .setListener(new CarStatusAnimatorListener(this)).start();
    }

    @Override
    public void showStartTime(long startTime) {
        handler.post(new CarStatusDelayedStart(this, startTime));
    }

    @Override
    public void onMapBlankClick() {
        InputMethodUtil.showOrHideKeyboard(this, inputEdit, false);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
