/*
 * A full-screen translucent dialog that keeps a DialogCallback, a dialog type and the checkbox
 * state in one args Bundle. After each change it pushes that Bundle to the ArgumentsListener set
 * through setListener. As a click listener, it toggles the box for clicks on the builder's
 * checkbox or label, and for any other view it calls onOkClick or dismisses. builder must be set,
 * as DialogBuilder.create does, before onClick or setChecked runs.
 */
package com.pp.sdk.ui.inform;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class InformDialog extends Dialog implements View.OnClickListener {

	private ArgumentsListener callback;
	private boolean deleteLocalFile = false;
	private Bundle args = new Bundle();
	DialogBuilder builder;
	private int dialogType;

	public InformDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	@Override
	public void onClick(View v) {
		if (v == builder.checkBox || v == builder.checkBoxLabel) {
			onCheckBoxClicked(v);
		} else {
			DialogCallback dialogCallback = (DialogCallback) args
					.getSerializable("key_dialog_callback");
			if (dialogCallback != null) {
				dialogCallback.onOkClick(this, args);
			} else {
				dismiss();
			}
		}
	}

	private void onCheckBoxClicked(View v) {
		builder.checkBox.setSelected(!builder.checkBox.isSelected());
		args.putBoolean("key_dialog_args_delete_local_file", builder.checkBox.isSelected());
		if (callback != null) {
			callback.setArguments(args);
		}
	}

	public void setDialogType(int dialogProc) {
		dialogType = dialogProc;
		args.putInt("key_dialog_args_dialog_type", dialogType);
		if (callback != null) {
			callback.setArguments(args);
		}
	}

	public void setListener(ArgumentsListener callback) {
		this.callback = callback;
	}

	/**
	 * Changes made before setListener are not pushed, but they stay in args and go out with the
	 * next push.
	 */
	public void setCallback(DialogCallback dialogCallback) {
		args.putSerializable("key_dialog_callback", dialogCallback);
		if (callback != null) {
			callback.setArguments(args);
		}
	}

	public void setChecked(boolean checked) {
		// The assignment inside the call keeps deleteLocalFile and the box in step. The click
		// listeners are attached only here, so clicking the box does nothing until setChecked
		// runs.
		builder.checkBox.setSelected(deleteLocalFile = checked);
		args.putBoolean("key_dialog_args_delete_local_file", deleteLocalFile);
		if (callback != null) {
			callback.setArguments(args);
		}
		builder.checkBox.setOnClickListener(this);
		builder.checkBoxLabel.setOnClickListener(this);
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			// ignore
		}
	}
}
