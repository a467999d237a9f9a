/*
 * Dialog button handler that clears the ID-card and number fields, removes focus from the ID-card
 * field and hides progress.
 */
package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

/**
 * 清除信息对话框回调。
 */
class IdCardClearDialogListener implements DialogInterface.OnClickListener {
    final IdCardIdentityActivity activity;

    IdCardClearDialogListener(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        activity.idCardEdit.setText("");
        activity.numberEdit.setText("");
        // Clearing focus also triggers the focus listener, which hides the custom ID-card
        // keyboard.
        activity.idCardEdit.clearFocus();
        activity.hideProgress();
    }
}
