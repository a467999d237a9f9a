/*
 * Clickable text that opens ServerAgreementActivity with agreementType 1, drawn blue and without
 * an underline.
 */
package com.pelnora.mobile110.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelnora.mobile110.activity.ServerAgreementActivity;

class ServerAgreementSpan extends ClickableSpan {
    final HomeHintDialogFragment fragment;

    ServerAgreementSpan(HomeHintDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        fragment.startActivity(new Intent(fragment.getActivity(), ServerAgreementActivity.class).putExtra("agreementType", 1));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding without calling super drops ClickableSpan's default link colour and
        // underline.
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }
}
