package com.pelnora.mobile110.activity;

import android.os.Handler;
import android.view.View;

import com.pelnora.mobile110.R;

import java.util.LinkedList;

/**
 * 步行护航中: the walk; sent messages fly up one after the other.
 */
public class WalkStatusActivity extends MoveStatusActivity {

    /** The walk's start time (s), from the service. */
    long currentTime;
    private final LinkedList<String> pendingMessages = new LinkedList<String>();
    private boolean animating;

    public WalkStatusActivity() {
        super(R.layout.activity_walk_status, 17);
    }

    @Override
    Handler newHandler() {
        return new WalkStatusHandler(this);
    }

    @Override
    Runnable newRefreshTask() {
        return new WalkStatusRefreshRunnable(this);
    }

    @Override
    long startTime() {
        return currentTime;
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
        flyOut(pendingMessages.removeFirst(), new ResetViewAnimatorListener(this));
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
}
