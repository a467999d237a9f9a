/*
 * Process-wide single access point to one shared CustomMediaRecorder, created lazily with
 * double-checked locking; recording calls are passed on to it.
 */
package com.pelnora.mobile110.widget;

public class MediaRecorderSystem {

    public static CustomMediaRecorder mediaRecorder;
    public static MediaRecorderSystem mediaRecorderSystem;

    /**
     * The recorder is static and created only once, even if the constructor is called directly.
     */
    public MediaRecorderSystem() {
        if (mediaRecorder == null) {
            mediaRecorder = new CustomMediaRecorder();
        }
    }

    public static MediaRecorderSystem instance() {

        if (mediaRecorderSystem == null) {
            synchronized (MediaRecorderSystem.class) {
                if (mediaRecorderSystem == null) {
                    mediaRecorderSystem = new MediaRecorderSystem();
                }
            }
        }

        return mediaRecorderSystem;
    }

    public void startRecording(String filePath) {
        mediaRecorder.start(filePath);
    }
    
    public void stopRecord() {
        mediaRecorder.stop();
    }
}
