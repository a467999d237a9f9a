// Stand-in for the fingerprint SDK's FingerprintManager (the SDK is not served; there is no
// sensor). Like a sensor, it listens from startListening until a touch matches, stopListening, or
// the maxAttempts-th touch that does not match (attempts exceeded). With no finger enrolled the
// first touch is an error (NOT_ENROLLED) and listening ends; a touch that matches
// (setTouchMatches, default true) is a success; one that does not is an error (NOT_MATCHED), and
// the next touch comes a moment later (TOUCH_DELAY_MS), so setTouchMatches may change between two
// touches. Answers are posted on the main thread; stopListening drops a pending touch.
package com.fingerprint.sdk.core.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fingerprint.sdk.core.impl.callback.FingerprintStateListener;

public class FingerprintManager {
    public static final int NOT_MATCHED = 1;
    public static final int NOT_ENROLLED = 2;
    /** The time from one touch that does not match to the next. */
    public static final long TOUCH_DELAY_MS = 1000;

    private static boolean enrolled = true;
    private static boolean touchMatches = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int failures;
    private Runnable pending;

    public FingerprintManager(Activity activity) {
    }

    public static void setEnrolled(boolean isEnrolled) {
        enrolled = isEnrolled;
    }

    public static void setTouchMatches(boolean matches) {
        touchMatches = matches;
    }

    public boolean hasEnrolled() {
        return enrolled;
    }

    public void startListening(final int maxAttempts, final FingerprintStateListener listener) {
        stopListening();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (!enrolled) {
                    listener.onError(NOT_ENROLLED);
                } else if (touchMatches) {
                    failures = 0;
                    listener.onSuccess();
                } else if (++failures >= maxAttempts) {
                    listener.onMaxAttemptsExceeded(false);
                } else {
                    listener.onError(NOT_MATCHED);
                    pending = this;
                    handler.postDelayed(this, TOUCH_DELAY_MS);
                }
            }
        };
        handler.post(pending);
    }

    public void stopListening() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
