/*
 * Shows the statement layout in an AlertDialog whose yes button dismisses the fragment through
 * DismissClickListener.
 */
package com.pelnora.mobile110.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.pelnora.mobile110.R;

/**
 * 声明
 */
public class StatementDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // It is inflated without a parent because the dialog, not a container, will host the view.
        View layout = inflater.inflate(R.layout.fragment_statement, null);
        Button yesButton = (Button) layout.findViewById(R.id.yes);
        yesButton.setOnClickListener(new DismissClickListener(this));

        builder.setView(layout);
        AlertDialog alertDialog = builder.create();
        // Touches outside the dialog don't close it, so it stays open until yes dismisses it or it
        // is otherwise cancelled.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
