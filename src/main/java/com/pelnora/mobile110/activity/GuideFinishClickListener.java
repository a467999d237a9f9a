/*
 * Click handler that finishes the guide activity when the finish button is pressed.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 完成按钮点击。
 */
class GuideFinishClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideFinishClickListener(GuideActivity guideactivity) {
        super();
        activity = guideactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
