/*
 * A self-contained full-screen view: a mask background with a centered white panel holding a
 * title, content text, and cancel and ok buttons, meant to be shown through BottomOverlay. Callers
 * set the texts and one OnClickListener, which is attached to both buttons and to the view itself,
 * so a tap on the mask also reaches it. getCancelButton and getOkButton let that listener tell the
 * click sources apart. Back and Menu keys ask the BottomOverlay singleton to hide this view.
 */
package com.pp.sdk.ui.inform;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pp.sdk.main.MainThreadHelper;
import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.ui.res.Dimens;
import com.pp.sdk.ui.res.Drawables;
import com.pp.sdk.util.DisplayUtils;

public class InformView extends RelativeLayout {
	private TextView cancelButton;
	private TextView contentText;
	private TextView okButton;
	private TextView titleText;
	/**
	 * One listener shared by both buttons and the mask. Nothing is bound until setClickListener is
	 * called.
	 */
	private OnClickListener clickListener;

	public InformView(Context context) {
		super(context);
		buildLayout(context);
	}

	/**
	 * Binding the root too makes taps on the mask outside the panel clickable, so the listener
	 * must compare v with the buttons to treat them differently.
	 */
	private void bindClickListeners() {
		okButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		setOnClickListener(clickListener);
	}

	private void buildLayout(Context context) {
		// The mask colour fills the whole view, and CENTER gravity places the panel in the middle
		// of it.
		setBackgroundColor(Colors.maskBackground);
		setGravity(Gravity.CENTER);

		LinearLayout contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		PaintDrawable shape2 = new PaintDrawable(0xffffffff);
		shape2.setCornerRadius(Dimens.cornerRadius);
		contentLayout.setBackgroundDrawable(shape2);
		contentLayout.setPadding(Dimens.dialogPadding, Dimens.dialogPadding,
				Dimens.dialogPadding, Dimens.dialogPadding);
		// The panel width is fixed at Dimens.dialogWidth, and its height follows the content.
		addView(contentLayout, new RelativeLayout.LayoutParams(Dimens.dialogWidth,
				LayoutParams.WRAP_CONTENT));

		titleText = new TextView(context);
		// This default title stays until setTvTitle replaces it. The content and button texts
		// start empty.
		titleText.setText("提示");
		titleText.setTextColor(Colors.titleText);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.titleTextSize);
		titleText.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams tvTitlePP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tvTitlePP.bottomMargin = Dimens.dialogPadding;
		contentLayout.addView(titleText, tvTitlePP);

		contentText = new TextView(context);
		// Content here is centered, whereas DialogBuilder left-aligns its message text.
		contentText.setGravity(Gravity.CENTER);
		contentText.setLineSpacing(DisplayUtils.dipToPx(9f), 0);
		contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
		contentText.setTextColor(Colors.contentText);
		LinearLayout.LayoutParams tvContentPP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(contentText, tvContentPP);

		// 设置按钮布局
		LinearLayout layoutButtons = new LinearLayout(context);
		layoutButtons.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams LinearLayout2PP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout2PP.topMargin = Dimens.dialogPadding;
		layoutButtons.setGravity(Gravity.CENTER_HORIZONTAL);

		contentLayout.addView(layoutButtons, LinearLayout2PP);

		// 设置取消按钮
		cancelButton = new TextView(context);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setBackgroundDrawable(Drawables.cancelButtonBackground());
		cancelButton.setTextColor(Colors.secondaryText);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
		cancelButton.setMinWidth(Dimens.buttonMinWidth);
		cancelButton.setPadding(Dimens.dialogPadding, 0, Dimens.dialogPadding, 0);
		LinearLayout.LayoutParams tvBtnCancelPP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, Dimens.informButtonHeight);
		// Only the cancel button has a right margin, which puts the gap between the two buttons.
		// The row then centers them as a pair.
		tvBtnCancelPP.rightMargin = Dimens.dialogPadding;
		layoutButtons.addView(cancelButton, tvBtnCancelPP);

		// 设置确定按钮
		okButton = new TextView(context);
		okButton.setGravity(Gravity.CENTER);
		okButton.setBackgroundDrawable(Drawables.okButtonBackground());
		okButton.setTextColor(Colors.okText);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
		okButton.setMinWidth(Dimens.buttonMinWidth);
		okButton.setPadding(Dimens.dialogPadding, 0, Dimens.dialogPadding, 0);
		LinearLayout.LayoutParams tvBtnOkPP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, Dimens.informButtonHeight);
		layoutButtons.addView(okButton, tvBtnOkPP);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Called for both key down and key up, so a single Back or Menu press requests hide twice.
		// Either way, the event is then dispatched normally.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_BACK:
			// The context matters only if the singleton does not exist yet. Otherwise the existing
			// overlay is used, whatever context created this view.
			BottomOverlay.getInstance(MainThreadHelper.getAppContext()).hide(
					this);
			break;
		default:
			break;
		}

		return super.dispatchKeyEvent(event);
	}

	public View getCancelButton() {
		return cancelButton;
	}

	public View getOkButton() {
		return okButton;
	}

	/**
	 * Must be called after construction for the buttons to respond. Calling it again replaces the
	 * listener on all three views.
	 */
	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
		bindClickListeners();
	}

	public void setTvBtnCancel(String btnCancelText) {
		if (cancelButton != null)
			cancelButton.setText(btnCancelText);
	}

	public void setTvBtnOk(String btnOkText) {
		if (okButton != null) {
			okButton.setText(btnOkText);
		}
	}

	public void setTvContent(String contentText2) {
		contentText.setText(contentText2);
	}

	public void setTvTitle(String title) {
		titleText.setText(title);
	}
}
