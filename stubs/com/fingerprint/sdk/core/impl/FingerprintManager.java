// Stand-in for the fingerprint SDK's FingerprintManager (the SDK is not served; there is no
// sensor). Each startListening takes one touch: with no finger enrolled it is an error
// (NOT_ENROLLED); a touch that matches (setTouchMatches, default true) is a success; one that does
// not is an error (NOT_MATCHED), and the maxAttempts-th such failure reports the attempts
// exceeded. Answers are posted on the main thread; stopListening drops a pending one.
package com.fingerprint.sdk.core.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fingerprint.sdk.core.impl.callback.FingerprintStateListener;

public class FingerprintManager {
    public static final int NOT_MATCHED = 1;
    public static final int NOT_ENROLLED = 2;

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
