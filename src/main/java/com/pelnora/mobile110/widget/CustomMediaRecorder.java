package com.pelnora.mobile110.widget;

import android.media.MediaRecorder;

import com.pelnora.util.AppLogger;

import java.io.IOException;

/**
 * Records the microphone to a file (the one-key alarm's recording, MediaRecorderSystem): start
 * begins a new recording into the given path, stop ends and releases it.
 */
public class CustomMediaRecorder {

    private MediaRecorder recorder;

    public void start(String filePath) {
        stop();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            AppLogger.logError("CustomMediaRecorder", "cannot record: " + e.getMessage());
            recorder.release();
            recorder = null;
        }
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any data was recorded
        }
        recorder.release();
        recorder = null;
    }
}
