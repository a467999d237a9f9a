/*
 * Builds a two-button alert dialog from a custom layout. The confirm button passes the
 * "download_url" argument to DownloadClickListener, and the cancel button only dismisses the
 * dialog. Whoever shows it must supply an arguments Bundle, because the url is read from
 * getArguments() when the dialog is created.
 */
package com.pelnora.mobile110.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnora.mobile110.R;

public class DownloadAljDialogFragment extends DialogFragment {

    public static String TAG = "DownloadAljFragment";
    
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.fragment_download_alj, null);
        
        // If the key is missing, the url is null, and the listener treats that as nothing to
        // download.
        final String downloadUrl = getArguments().getString("download_url");
        layout.findViewById(R.id.tv_sure).setOnClickListener(new DownloadClickListener(this, downloadUrl));
        layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> DownloadAljDialogFragment.this.dismiss());

        builder.setView(layout);
        AlertDialog dialog = builder.create();
        // A tap outside the dialog does not close it, so the user must choose one of the buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
