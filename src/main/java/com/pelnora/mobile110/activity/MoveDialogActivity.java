package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.service.Mobile110Service;

/**
 * The trip service's prompt, on arrival near the destination or when the expected time is over:
 * confirm the arrival, end the guard, or (on arrival) keep going without further prompts. It closes
 * itself when the countdown runs out.
 */
public class MoveDialogActivity extends TActivity {

    public static final int TYPE_REACH = 1;
    public static final int TYPE_TIMEOUT = 2;

    /** Seconds the prompt stays up without an answer. */
    private static final int COUNTDOWN_SECONDS = 30;

    Mobile110Service moveService;
    private final ServiceConnection serviceConnection = new MoveDialogServiceConnection(this);
    Button cancelButton;
    Button confirmButton;
    int countdown = COUNTDOWN_SECONDS;
    TextView countdownText;
    final Handler handler = new Handler();
    final Runnable countdownRunnable = new MoveDialogCountdownRunnable(this);

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoveDialogActivity.class);
        intent.putExtra("key_type", type);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_move_dialog);
        int type = getIntent().getIntExtra("key_type", TYPE_REACH);

        TextView messageText = (TextView) findViewById(R.id.move_dialog_message);
        countdownText = (TextView) findViewById(R.id.move_dialog_countdown);
        confirmButton = (Button) findViewById(R.id.move_dialog_confirm);
        cancelButton = (Button) findViewById(R.id.move_dialog_cancel);
        Button stopButton = (Button) findViewById(R.id.move_dialog_stop);

        confirmButton.setOnClickListener(new MoveDialogConfirmClickListener(this));
        cancelButton.setOnClickListener(new MoveDialogCancelClickListener(this));
        stopButton.setOnClickListener(new MoveDialogStopClickListener(this));
        findViewById(R.id.move_dialog_close).setOnClickListener(new MoveDialogCloseClickListener(this));

        if (type == TYPE_TIMEOUT) {
            messageText.setText(R.string.move_dialog_timeout);
            stopButton.setVisibility(View.GONE);
        } else {
            messageText.setText(R.string.move_dialog_reach);
            cancelButton.setVisibility(View.GONE);
        }

        countdownText.setText(String.valueOf(countdown));
        handler.postDelayed(countdownRunnable, 1000L);
        bindService(new Intent(this, Mobile110Service.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Leaves the prompt unanswered.
     */
    void close() {
        handler.removeCallbacks(countdownRunnable);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countdownRunnable);
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
