/*
 * Click handler that finishes the guide activity when skip is pressed. The guide closes just as it
 * does from the finish button.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 跳过按钮点击。
 */
class GuideSkipClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideSkipClickListener(GuideActivity guideactivity) {
        super();
        activity = guideactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
