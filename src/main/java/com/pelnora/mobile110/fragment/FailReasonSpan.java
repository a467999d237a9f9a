/*
 * Makes the tail of the failure reason clickable, blue and underlined. Type 1 reopens ID card
 * entry for a result, and type 2 opens the face appeal screen.
 */
package com.pelnora.mobile110.fragment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.activity.FaceAppealActivity;
import com.pelnora.mobile110.activity.UserIdCardFrontActivity;

class FailReasonSpan extends ClickableSpan {

    /**
     * 类型
     */
    int type = 0;
   final UserIdCardFailFragment fragment;

    public FailReasonSpan(UserIdCardFailFragment fragment, int t)
    {
        this.fragment=fragment;
        type=t;
    }
    @Override
    public void onClick(View widget) {
        // Type 1 uses request code 101, which UserIdCardFailFragment.onActivityResult checks
        // before resetting the ID status, and prefills the form with the stored name and card
        // number. Any other type does nothing when tapped.
        if (type == 1) {
            //重填身份证
            UserIdCardFrontActivity.startForResult(fragment, 101, fragment.failName, fragment.idCard);
        } else if (type == 2) {
            //人脸识别申诉
            TActivity.start(fragment.getActivity(), FaceAppealActivity.class);
        }
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        super.updateDrawState(drawState);
        // super runs first so this fixed color replaces the default link color it sets.
        drawState.setColor(Color.parseColor("#3567FF"));
        drawState.setUnderlineText(true);
    }
}
