/*
 * A clickable text span in HomeHintDialogFragment. Tapping it opens ServerAgreementActivity with
 * no agreementType extra, and its text is drawn blue.
 */
package com.pelnora.mobile110.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelnora.mobile110.activity.ServerAgreementActivity;

class ServerAgreementSpan2 extends ClickableSpan {
    final HomeHintDialogFragment fragment;
    private Context context;
    private String text;

    public ServerAgreementSpan2(HomeHintDialogFragment homeHintDialogFragment, Context context, String str) {
        this.fragment = homeHintDialogFragment;
        this.context = context;
        this.text = str;
    }

    public void onClick(View view) {
        // No agreementType extra is added, unlike UserAgreementSpan, which passes 2.
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ServerAgreementActivity.class));
    }

    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so ClickableSpan's default link colour and underline are not
        // applied. Only the blue colour is set.
        textPaint.setColor(Color.BLUE);
    }
}
