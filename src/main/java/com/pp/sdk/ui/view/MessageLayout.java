package com.pp.sdk.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.ui.res.Dimens;
import com.pp.sdk.util.DisplayUtils;

/**
 * 文字提示窗口的内容: 转圈和一行文字
 */
public class MessageLayout extends LinearLayout {
	private TextView textView;

	public MessageLayout(Context context) {
		super(context);
	}

	/** 建立子视图, 文字先隐藏 */
	public void prepare() {
		removeAllViews();
		setOrientation(HORIZONTAL);
		setPadding(Dimens.dialogPadding, Dimens.dialogPadding, Dimens.dialogPadding, Dimens.dialogPadding);
		ProgressBar progressBar = new ProgressBar(getContext());
		LayoutParams progressParams = new LayoutParams(DisplayUtils.dipToPx(28), DisplayUtils.dipToPx(28));
		progressParams.gravity = Gravity.CENTER_VERTICAL;
		addView(progressBar, progressParams);
		textView = new TextView(getContext());
		textView.setTextColor(Colors.contentText);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
		textView.setVisibility(View.GONE);
		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.CENTER_VERTICAL;
		textParams.leftMargin = Dimens.dialogPadding;
		addView(textView, textParams);
	}

	public TextView getTextView() {
		return textView;
	}
}
