package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveTrackCallback;
import com.pelnora.mobile110.fragment.MoveTrackFragment;
import com.pelnora.mobile110.model.UserBaiduLocInfo;
import com.pelnora.util.AppUtils;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.StringUtil;

/**
 * A guarded walk or drive under way: the move on the map, the time left, delay, end, and messages
 * to the guardians. Subclasses give the layout, the map level and how a sent message is shown.
 */
public abstract class MoveStatusActivity extends TActivity implements MoveTrackCallback {

    private final int layoutId;
    private final int mapLevel;
    Handler handler;
    private Runnable refreshTask;
    /** Sends the messages: the map fragment, which hands them to the trip service. */
    MoveTrackFragment trackFragment;
    private long endTime;
    private TextView timeText;
    private TextView startText;
    private TextView locationText;
    /** The bubble that carries a sent message up and away. */
    TextView animView;
    View sendButton;
    EditText inputEdit;

    MoveStatusActivity(int layoutId, int mapLevel) {
        this.layoutId = layoutId;
        this.mapLevel = mapLevel;
    }

    abstract Handler newHandler();

    /** Runs refreshStatus. */
    abstract Runnable newRefreshTask();

    /** The move's start time (s), from the service. */
    abstract long startTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = newHandler();
        refreshTask = newRefreshTask();
        setContentLayout(layoutId);
        timeText = (TextView) findViewById(R.id.move_status_time);
        startText = (TextView) findViewById(R.id.move_status_start);
        locationText = (TextView) findViewById(R.id.move_status_location);
        animView = (TextView) findViewById(R.id.move_status_anim);
        sendButton = findViewById(R.id.move_status_send);
        inputEdit = (EditText) findViewById(R.id.move_status_input);

        trackFragment = MoveTrackFragment.newInstance(mapLevel);
        getFragmentManager().beginTransaction().replace(R.id.move_status_map, trackFragment).commit();

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.move_status_delay).setOnClickListener(v -> trackFragment.onDelayTrack());
        findViewById(R.id.move_status_end).setOnClickListener(v -> trackFragment.showCancelDialog());
        sendButton.setOnClickListener(v -> {
            String text = inputEdit.getText().toString().trim();
            if (!StringUtil.isEmpty(text)) {
                trackFragment.sendMessage(text, "", 4);
                inputEdit.setText("");
            }
        });
    }

    /**
     * Shows the time left (or over) until the end time, once a second.
     */
    void refreshStatus() {
        handler.removeCallbacks(refreshTask);
        if (startTime() > 0) {
            startText.setText(getString(R.string.move_status_start, AppUtils.formatTimestamp(startTime(), "HH:mm")));
        }
        if (endTime > 0) {
            long duration = endTime - System.currentTimeMillis() / 1000;
            boolean isTimeout = duration <= 0;
            duration = Math.abs(duration);
            int hour = (int) (duration / 3600);
            int minute = (int) (duration / 60 % 60);
            int second = (int) (duration % 60);
            if (hour > 0) {
                timeText.setText(getString(isTimeout ? R.string.track_out_time_text_hour
                        : R.string.track_time_lave_hour, hour, minute, second));
            } else {
                timeText.setText(getString(isTimeout ? R.string.track_out_time_text : R.string.track_time_lave_text,
                        minute, second));
            }
            handler.postDelayed(refreshTask, 1000);
        }
    }

    /**
     * The bubble shows the message and flies up, fading out; the listener resets it.
     */
    void flyOut(String content, Animator.AnimatorListener listener) {
        animView.setText(content);
        animView.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(animView, 1f);
        ViewPropertyAnimator.animate(animView).alpha(0f).translationY(-ScreenUtil.dpToPx(120f)).setDuration(1500)
                .setListener(listener).start();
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
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
