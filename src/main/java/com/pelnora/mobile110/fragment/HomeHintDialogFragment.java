/*
 * Builds a dialog from a layout and turns fixed character ranges of its two text blocks into links
 * that open agreement screens. Taps outside do not dismiss it. Cancel, confirm and back-key
 * handling are delegated to listener classes.
 */
package com.pelnora.mobile110.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.R;

public class HomeHintDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_home_hint, null);
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);

        // Offsets 38 to 52 and 52 to 63 are character positions in the layout's text; if that text
        // is shorter, setSpan throws IndexOutOfBoundsException, so the ranges must change whenever
        // the text does.
        String string = tv_1.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        new ServerAgreementSpan2(this, getActivity(), string);
        ServerAgreementSpan serverAgreementSpan = new ServerAgreementSpan(this);
        spannableString.setSpan(serverAgreementSpan, 38, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_1.setText(spannableString);
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
        tv_1.setMovementMethod(LinkMovementMethod.getInstance());
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
        spannableString.setSpan(userAgreementSpan, 52, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set again so the view receives the builder carrying both spans.
        tv_1.setText(spannableString);
        tv_1.setMovementMethod(LinkMovementMethod.getInstance());

        String string1 = tv_2.getText().toString();
        spannableString = new SpannableStringBuilder(string1);
        // The same span objects are reused in the second text at offsets 61 to 75 and 75 to 86.
        spannableString.setSpan(serverAgreementSpan, 61, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_2.setText(spannableString);
        tv_2.setMovementMethod(LinkMovementMethod.getInstance());

        spannableString.setSpan(userAgreementSpan, 75, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_2.setText(spannableString);
        tv_2.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTextColor(Color.BLUE);

        tv_cancel.setOnClickListener(new ExitClickListener(this));

        tv_sure.setOnClickListener(new AgreeClickListener(this));

        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener(this));
        return dialog;
    }
}
