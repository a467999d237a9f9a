package com.pelnora.mobile110.activity;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * 停止动画，恢复视图位置并隐藏。
 */
class FraudPhoneHideRunnable implements Runnable {

    final FraudPhoneResultActivity activity;

    FraudPhoneHideRunnable(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void run() {
        if (activity.animator != null) {
            activity.animator.cancel();
            activity.animator.removeAllListeners();
        }
        // Resets the translation to 0 so the next show starts from the resting position.
        ViewHelper.setTranslationY(activity.animView, 0.0F);
        activity.animView.setVisibility(View.GONE);
    }
}
