/*
 * Lazy singleton around the system vibrator. vibrate stops any running vibration and starts a new
 * one of the given length.
 */
package com.pelnora.mobile110.core;

import android.content.Context;
import android.os.Vibrator;

import com.pelnora.application.PelnoRaApp;

public class VibratorHelper {
    private static VibratorHelper instance = null;
    private Vibrator vibrator;
    private Context context;

    public static VibratorHelper getInstance() {
        if (instance == null) {
            synchronized (VibratorHelper.class) {
                if (instance == null) {
                    instance = new VibratorHelper();
                }
            }

        }
        return instance;
    }

    public VibratorHelper() {
        context = PelnoRaApp.getAppContext();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate(int milliseconds) {
        // Zero or negative lengths do nothing. A device without a vibrator skips the cancel but
        // still calls vibrate.
        if (milliseconds > 0) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
            vibrator.vibrate(milliseconds);
        }
    }

}
