/*
 * Full-screen dialog activity that shows a message with a single OK button; tapping OK closes it.
 * When it is destroyed it opens HomeActivity in a new task and then calls
 * LoginActivity.startLoginIfNeeded. The static isShowing flag is set in onStart and cleared in
 * onPause, and show() checks it so that a second call does not stack another dialog while one is
 * visible.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnora.mobile110.R;

public class LogoutDialogActivity extends TActivity implements View.OnClickListener {
    private String message;

    private TextView tipView;

    private Button okButton;

    private Button giveUpButton;

    /**
     * True from onStart until onPause. It is shared by every instance and by the static show
     * method.
     */
    private static boolean isShowing = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the caller to pass a non-Activity context. CLEAR_TOP reuses an
     * existing instance if one is already in the task.
     */
    public static void show(Context context, String message) {
        if (!isShowing()) {
            Intent intent = new Intent();
            intent.setClass(context, LogoutDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("key_msg", message);
            context.startActivity(intent);
        }
    }

    public static boolean isShowing() {
        return isShowing;
    }

    @Override
    protected void onStart() {
        isShowing = true;
        super.onStart();
    }

    @Override
    protected void onPause() {
        isShowing = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the one caused by the OK click. It brings back the home
        // screen and then asks for a login if no token is stored.
        Intent intent = new Intent().setClass(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        LoginActivity.startLoginIfNeeded(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = this.getIntent().getStringExtra("key_msg");
        setContentView(R.layout.alarm_main_dialog);
        tipView = (TextView) findViewById(R.id.alarm_dialog_tip);
        okButton = (Button) findViewById(R.id.alarm_dialog_ok);
        giveUpButton = (Button) findViewById(R.id.alarm_dialog_give_up);
        bindViews();
    }

    private void bindViews() {
        tipView.setText(message);
        okButton.setText(R.string.ok);
        // The layout is a shared alarm dialog, so the second button is hidden and only OK is
        // wired.
        giveUpButton.setVisibility(View.GONE);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
