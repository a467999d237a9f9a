/*
 * Receives native ad load events. The first loaded ad is stored in voiceAdData and the activity is
 * told to display it. Cancel, confirm and failure each call enterApp before logging.
 */
package com.pelnora.mobile110.activity;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYNativeListener;
import com.iflytek.voiceads.NativeADDataRef;
import com.pelnora.util.AppLogger;

import java.util.List;

class SplashVoiceAdListener implements IFLYNativeListener {

    SplashVoiceAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // With three ads loaded, only the first is used. An empty list leaves voiceAdData
        // unchanged, but showVoiceAd is still called.
        if (list.size() > 0) {
            activity.voiceAdData = list.get(0);
        }
        activity.showVoiceAd();
        AppLogger.logInfo("voicead", "onADLoaded");
    }

    @Override
    public void onCancel() {
        activity.enterApp();
        AppLogger.logInfo("voicead", "onCancel");
    }

    @Override
    public void onConfirm() {
        // Confirm ends the splash the same way as cancel and failure.
        activity.enterApp();
        AppLogger.logInfo("voicead", "onConfirm");
    }

    @Override
    public void onAdFailed(AdError adError) {
        activity.enterApp();
        AppLogger.logInfo("voicead", "onAdFailed");
    }
}
