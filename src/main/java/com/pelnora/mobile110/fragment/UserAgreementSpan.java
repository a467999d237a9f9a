/*
 * A clickable text span in HomeHintDialogFragment that opens ServerAgreementActivity with
 * agreementType 2, the same value LoginFragment sends for its user agreement link.
 */
package com.pelnora.mobile110.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelnora.mobile110.activity.ServerAgreementActivity;

class UserAgreementSpan extends ClickableSpan {
    final HomeHintDialogFragment fragment;

    UserAgreementSpan(HomeHintDialogFragment homeHintDialogFragment) {
        this.fragment = homeHintDialogFragment;
    }

    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ServerAgreementActivity.class).putExtra("agreementType", 2));
    }

    public void updateDrawState(TextPaint textPaint) {
        // super is not called and the underline is turned off, so the span shows as blue text with
        // no underline.
        textPaint.setColor(Color.BLUE);
        textPaint.setUnderlineText(false);
    }
}
