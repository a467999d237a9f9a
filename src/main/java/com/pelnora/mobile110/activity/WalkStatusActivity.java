package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveTrackCallback;
import com.pelnora.mobile110.fragment.MoveTrackFragment;
import com.pelnora.mobile110.model.UserBaiduLocInfo;
import com.pelnora.util.AppUtils;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.StringUtil;

import java.util.LinkedList;

/**
 * 步行护航中: the walk on the map, the time left, delay, end, and messages to the guardians.
 */
public class WalkStatusActivity extends TActivity implements MoveTrackCallback {

    private final Handler handler = new WalkStatusHandler(this);
    private final Runnable refreshRunnable = new WalkStatusRefreshRunnable(this);
    private MoveTrackFragment trackFragment;
    /** The walk's start time (s), from the service. */
    long currentTime;
    private long endTime;
    private TextView timeText;
    private TextView startText;
    private TextView locationText;
    private EditText messageEdit;
    /** The bubble that carries each sent message up and away, one after the other. */
    TextView animView;
    private final LinkedList<String> pendingMessages = new LinkedList<String>();
    private boolean animating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_walk_status);
        timeText = (TextView) findViewById(R.id.move_status_time);
        startText = (TextView) findViewById(R.id.move_status_start);
        locationText = (TextView) findViewById(R.id.move_status_location);
        messageEdit = (EditText) findViewById(R.id.move_status_input);
        animView = (TextView) findViewById(R.id.move_status_anim);

        trackFragment = MoveTrackFragment.newInstance(17);
        getFragmentManager().beginTransaction().replace(R.id.move_status_map, trackFragment).commit();

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.move_status_delay).setOnClickListener(v -> trackFragment.onDelayTrack());
        findViewById(R.id.move_status_end).setOnClickListener(v -> trackFragment.showCancelDialog());
        findViewById(R.id.move_status_send).setOnClickListener(v -> {
            String text = messageEdit.getText().toString().trim();
            if (!StringUtil.isEmpty(text)) {
                trackFragment.sendMessage(text, "", 4);
                messageEdit.setText("");
            }
        });
    }

    /**
     * Shows the time left (or over) until the end time, once a second.
     */
    void refreshStatus() {
        handler.removeCallbacks(refreshRunnable);
        if (currentTime > 0) {
            startText.setText(getString(R.string.move_status_start, AppUtils.formatTimestamp(currentTime, "HH:mm")));
        }
        if (endTime > 0) {
            timeText.setText(formatRemaining(this, endTime));
            handler.postDelayed(refreshRunnable, 1000);
        }
    }

    static String formatRemaining(TActivity activity, long endTime) {
        long duration = endTime - System.currentTimeMillis() / 1000;
        boolean isTimeout = duration <= 0;
        duration = Math.abs(duration);
        int hour = (int) (duration / 3600);
        int minute = (int) (duration / 60 % 60);
        int second = (int) (duration % 60);
        if (hour > 0) {
            return activity.getString(isTimeout ? R.string.track_out_time_text_hour : R.string.track_time_lave_hour,
                    hour, minute, second);
        }
        return activity.getString(isTimeout ? R.string.track_out_time_text : R.string.track_time_lave_text, minute,
                second);
    }

    /**
     * Plays the next waiting message, if any.
     */
    void nextAnimation() {
        animating = false;
        if (pendingMessages.isEmpty()) {
            animView.setVisibility(View.GONE);
            return;
        }
        animating = true;
        animView.setText(pendingMessages.removeFirst());
        animView.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(animView, 1f);
        ViewPropertyAnimator.animate(animView).alpha(0f).translationY(-ScreenUtil.dpToPx(120f)).setDuration(1500)
                .setListener(new ResetViewAnimatorListener(this)).start();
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
        pendingMessages.add(content);
        if (!animating) {
            nextAnimation();
        }
    }

    @Override
    public void showStartTime(long startTime) {
        handler.post(new WalkStatusTimeUpdater(this, startTime));
    }

    @Override
    public void onMapBlankClick() {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
