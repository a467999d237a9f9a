package com.pelnora.mobile110.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.pelnora.util.AppUtils;

import java.io.File;

/**
 * Press and hold to record a voice message: recording starts on press and ends on release; sliding
 * off the button cancels it. Shorter than a second is too short; at 60 seconds it ends by itself.
 * While recording, the elapsed time and the loudness are reported about five times a second.
 */
public class RecordVolButton extends Button {

    /**
     * Recording events. voiceFid names the recorded file; voiceTime is in milliseconds.
     */
    public static abstract class EventCallback {
        public void onVolStart() {
        }

        public void onVolEnd(String voicePath, String voiceFid, long voiceTime) {
        }

        public void onVolCancel() {
        }

        public void onVolTooShort() {
        }

        public void onVolWave(long length, int msb) {
        }
    }

    private static final long MIN_LENGTH = 1000;
    private static final long MAX_LENGTH = 60 * 1000;
    private static final int WAVE_INTERVAL = 200;

    private EventCallback callback;
    private MediaRecorder recorder;
    private String voiceFid;
    private String voicePath;
    private long startTime;
    private final Handler handler = new Handler();

    private final Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long length = System.currentTimeMillis() - startTime;
            if (length >= MAX_LENGTH) {
                finishRecording(false);
                return;
            }
            if (callback != null) {
                callback.onVolWave(length, recorder.getMaxAmplitude());
            }
            handler.postDelayed(this, WAVE_INTERVAL);
        }
    };

    public RecordVolButton(Context context) {
        super(context);
    }

    public RecordVolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventCallback(EventCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                boolean outside = event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth()
                        || event.getY() > getHeight();
                finishRecording(outside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                finishRecording(true);
                return true;
            default:
                return true;
        }
    }

    private void startRecording() {
        voiceFid = AppUtils.generateUuid();
        voicePath = new File(getContext().getCacheDir(), voiceFid + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voicePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            return;
        }
        startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onVolStart();
        }
        handler.postDelayed(waveRunnable, WAVE_INTERVAL);
    }

    private void finishRecording(boolean cancel) {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(waveRunnable);
        long length = System.currentTimeMillis() - startTime;
        releaseRecorder();
        if (callback == null) {
            return;
        }
        if (cancel) {
            new File(voicePath).delete();
            callback.onVolCancel();
        } else if (length < MIN_LENGTH) {
            new File(voicePath).delete();
            callback.onVolTooShort();
        } else {
            callback.onVolEnd(voicePath, voiceFid, length);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }
}
