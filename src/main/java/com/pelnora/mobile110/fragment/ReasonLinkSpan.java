/*
 * Clickable tail of the failure reason in UserIdFaceFailFragment. Action 1 opens ID-card photo
 * upload for a result, action 2 opens the appeal screen, and any other value does nothing on
 * click. Drawn underlined in a fixed colour.
 */
package com.pelnora.mobile110.fragment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.activity.FaceAppealActivity;
import com.pelnora.mobile110.activity.UserIdCardFrontActivity;

class ReasonLinkSpan extends ClickableSpan {

    int action =0; //0-无意义 1-上传照片 2-申诉

    final UserIdFaceFailFragment fragment;

    public ReasonLinkSpan(UserIdFaceFailFragment userIdFaceFailFragment, int i) {
        fragment =userIdFaceFailFragment;
        action =i;
    }

    @Override
    public void onClick(View view) {
        if(action==1){
            // Request code 101 matches the check in UserIdFaceFailFragment.onActivityResult; the
            // stored name and ID number are passed along.
            UserIdCardFrontActivity.startForResult(fragment, 101, fragment.failName, fragment.failIdCard); //上传照片
        }else if(action==2){
            TActivity.start(fragment.getActivity(),FaceAppealActivity.class); //申诉
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link styling first, and the colour is then
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#3567FF")); //设置文字颜色
        ds.setUnderlineText(true);    // 设置下划线
    }
}
