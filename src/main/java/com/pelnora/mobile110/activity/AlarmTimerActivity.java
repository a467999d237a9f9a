package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.common.task.TaskRunner;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.EmergencyAlarmManager;
import com.pelnora.mobile110.widget.SlideSwitch;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.LocationHelper;

import java.util.ArrayList;

/**
 * Alarm by SMS: the 110 message and the alarm report (EmergencyAlarmManager.startAlarm, through
 * AlarmTimerSubmitTask) with up to three scene photos; AlarmTimerActionCallback closes the screen
 * once the alarm went out.
 */
public class AlarmTimerActivity extends TActivity implements View.OnClickListener {

    private static final int REQUEST_IMAGES = 100;

    /** Filled into EmergencyAlarmManager.startAlarm in that order: name, what happened, place. */
    TextView noteText;
    TextView timeText;
    TextView phoneText;
    SlideSwitch switchButton;
    View progressView;
    private TextView imagesText;
    /** The chosen photos. */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    /** Compressed copies of the photos, sent with the report (which deletes them afterwards). */
    ArrayList<String> extraInfo = new ArrayList<String>();
    private AlarmTimerActionCallback alarmCallback;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AlarmTimerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_timer);
        noteText = (TextView) findViewById(R.id.alarm_note);
        timeText = (TextView) findViewById(R.id.alarm_time);
        phoneText = (TextView) findViewById(R.id.alarm_phone);
        switchButton = (SlideSwitch) findViewById(R.id.alarm_call_switch);
        progressView = findViewById(R.id.loading);
        imagesText = (TextView) findViewById(R.id.alarm_images);
        imagesText.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.alarm_submit).setOnClickListener(this);

        alarmCallback = new AlarmTimerActionCallback(this);
        EmergencyAlarmManager.getInstance(this).addListener(alarmCallback);
        // The message and the report carry the last fix.
        LocationHelper.getInstance().startLocating();
    }

    @Override
    protected void onDestroy() {
        EmergencyAlarmManager.getInstance(this).removeListener(alarmCallback);
        super.onDestroy();
    }

    /**
     * Runs in the background before the alarm is sent: compresses the chosen photos.
     */
    void prepareAlarm() {
        extraInfo = new ArrayList<String>(ImageUtils.compressImages(imagePaths));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.alarm_images:
                ChooseImageActivity.startForResult(this, imagePaths, 3, REQUEST_IMAGES);
                break;
            case R.id.alarm_submit:
                progressView.setVisibility(View.VISIBLE);
                TaskRunner.execute(new AlarmTimerSubmitTask(this));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGES && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(ChooseImageActivity.KEY_DATA);
            imagePaths = paths != null ? paths : new ArrayList<String>();
            imagesText.setText(getString(R.string.alarm_timer_images_count, imagePaths.size()));
        }
    }
}
