/*
 * Builds InformDialog instances in code. Setters collect a title, a message, button labels and an
 * optional custom view, and create assembles a rounded white panel centered on a full-screen mask.
 * create then wires button clicks and show and dismiss events to a DialogCallback, which it looks
 * up in the arguments Bundle under key_dialog_callback each time an event fires. Because the
 * lookup happens then, a Bundle swapped in through setArguments after create still takes effect,
 * for example from an InformDialog whose listener is this builder. createTextDialog is a separate
 * path that uses only the builder's context.
 */
package com.pp.sdk.ui.inform;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.ui.res.Dimens;
import com.pp.sdk.ui.res.Drawables;
import com.pp.sdk.ui.view.MessageLayout;
import com.pp.sdk.util.DisplayUtils;

public class DialogBuilder implements ArgumentsListener {
	private Context context;
	// 标题
	private String title;
	// 提示信息
	private String message;
	// 左边按钮上的文字
	private String leftButtonText;
	// 右边按钮上的文字
	private String rightButtonText;
	/**
	 * checkBoxLabel and checkBox are package-visible so InformDialog can match clicked views
	 * against them and toggle the box. Both stay null until buildCheckboxContent runs.
	 */
	TextView checkBoxLabel;
	private TextView titleView;
	private View customView;
	/**
	 * Read only by create. Nothing in this class changes them from true, so created dialogs can be
	 * closed by Back and by an outside touch.
	 */
	private boolean cancelable = true;
	private boolean canceledOnTouchOutside = true;
	/**
	 * Starts empty, so until a callback is put in or a Bundle holding one arrives through
	 * setArguments, every button just dismisses.
	 */
	Bundle arguments;
	ImageView checkBox;

	public DialogBuilder(Context context) {
		this.context = context;
		arguments = new Bundle();
	}

	/**
	 * 构建带复选框的自定义内容视图
	 */
	public DialogBuilder buildCheckboxContent(Context context) {
		// Builds a vertical layout with a centered header text on top and a row below it holding a
		// 20dp clickable image, used as the checkbox, and its label. The layout becomes the custom
		// view, which create shows only when no message is set.
		LinearLayout customView = new LinearLayout(context);
		customView.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
		titleView.setTextColor(Colors.secondaryText);
		customView.addView(titleView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout linearLayout2 = new LinearLayout(context);
		linearLayout2.setGravity(Gravity.CENTER);
		linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams linearLayout2PP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout2PP.topMargin = Dimens.checkboxRowMarginTop;
		customView.addView(linearLayout2, linearLayout2PP);
		checkBox = new ImageView(context);
		// No click listener is attached here. InformDialog.setChecked attaches the handler that
		// toggles the box's selected state.
		checkBox.setClickable(true);
		checkBox.setImageDrawable(Drawables.checkbox());
		LinearLayout.LayoutParams checkboxPP = new LinearLayout.LayoutParams(
				DisplayUtils.dipToPx(20), DisplayUtils.dipToPx(20));
		checkboxPP.gravity = Gravity.CENTER_VERTICAL;
		checkboxPP.rightMargin = Dimens.checkboxMarginRight;
		linearLayout2.addView(checkBox, checkboxPP);
		checkBoxLabel = new TextView(context);
		checkBoxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
		checkBoxLabel.setGravity(Gravity.LEFT);
		checkBoxLabel.setTextColor(Colors.contentText);
		LinearLayout.LayoutParams head_tvPP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		head_tvPP.gravity = Gravity.CENTER_VERTICAL;
		linearLayout2.addView(checkBoxLabel, head_tvPP);
		return setCustomView(customView);
	}

	/**
	 * 自定义视图
	 */
	public DialogBuilder setCustomView(View customView) {
		this.customView = customView;
		return this;
	}

	/**
	 * 标题
	 */
	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * 创建窗口
	 * 
	 * @return InformDialog
	 */
	public InformDialog create() {
		// An OutOfMemoryError while building the views is printed and turns into a null return, so
		// callers must check the result.
		try {
			final InformDialog dialog = new InformDialog(context);

			LinearLayout decorView = new LinearLayout(context);
			decorView.setGravity(Gravity.CENTER);
			// Setting the minimum height to the screen's pixel height makes the mask cover the
			// window, and CENTER gravity then centers the panel vertically as well.
			decorView.setMinimumHeight(context.getResources()
					.getDisplayMetrics().heightPixels);
			decorView.setBackgroundColor(Colors.maskBackground);

			final LinearLayout layoutContent = new LinearLayout(context);
			layoutContent.setPadding(Dimens.dialogPadding, Dimens.dialogPadding,
					Dimens.dialogPadding, Dimens.dialogPadding);
			layoutContent.setOrientation(LinearLayout.VERTICAL);
			PaintDrawable shape2 = new PaintDrawable(0xffffffff);
			shape2.setCornerRadius(Dimens.cornerRadius);
			layoutContent.setBackgroundDrawable(shape2);

			decorView.addView(layoutContent, new LinearLayout.LayoutParams(
					Dimens.dialogWidth, // 整个界面横向尺寸
					LinearLayout.LayoutParams.WRAP_CONTENT));

			// A null title is replaced in the field itself, so the default persists into later
			// create calls. An empty string is kept as it is.
			if (title == null) {
				title = "提示";
			}
			TextView tvTitle = new TextView(context);
			tvTitle.setText(title);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.titleTextSize);
			tvTitle.setTextColor(Colors.titleText);
			tvTitle.setGravity(Gravity.CENTER);
			android.widget.LinearLayout.LayoutParams tvTitlePP = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			tvTitlePP.bottomMargin = Dimens.dialogPadding;
			layoutContent.addView(tvTitle, tvTitlePP);

			// Message and custom view exclude each other. With a non-null message, the custom
			// view, including the checkbox content, is never added.
			if (message != null) {
				TextView tvMessage = new TextView(context);
				tvMessage.setLineSpacing(DisplayUtils.dipToPx(9f), 0);
				tvMessage.setTextColor(Colors.contentText);
				tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
				tvMessage.setGravity(Gravity.LEFT);
				tvMessage.setText(message);
				layoutContent.addView(tvMessage,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				if (customView != null) {
					LinearLayout.LayoutParams customViewPP = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutContent.addView(customView, customViewPP);
				}
			}

			// The button row is created only when at least one label is non-null. With neither
			// label set, the dialog has no buttons and closes only through Back or an outside
			// touch.
			if (rightButtonText != null || leftButtonText != null) {
				LinearLayout linearLayout2 = new LinearLayout(context);
				linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams LinearLayout2PP = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout2PP.topMargin = Dimens.dialogPadding;
				linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
				layoutContent.addView(linearLayout2, LinearLayout2PP);
				if (leftButtonText != null) {
					TextView btnLeft = new TextView(context);
					btnLeft.setGravity(Gravity.CENTER);
					btnLeft.setBackgroundDrawable(Drawables.cancelButtonBackground());
					btnLeft.setText(leftButtonText);
					btnLeft.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Without a callback the left button dismisses on its own. With one,
							// closing the dialog is up to onCancelClick.
							DialogCallback callback = (DialogCallback) arguments
									.getSerializable("key_dialog_callback");
							if (callback != null) {
								callback.onCancelClick(dialog, arguments);
							} else {
								dialog.dismiss();
							}
						}
					});
					btnLeft.setTextColor(Colors.secondaryText);
					btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
					btnLeft.setMinWidth(Dimens.buttonMinWidth);
					btnLeft.setPadding(Dimens.dialogPadding, 0, Dimens.dialogPadding, 0);
					android.widget.LinearLayout.LayoutParams btnLeftPP = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							Dimens.dialogButtonHeight);
					// Only the left button carries a margin, which spaces the pair apart; the
					// row's CENTER_HORIZONTAL gravity centers whichever buttons exist.
					btnLeftPP.rightMargin = Dimens.dialogPadding;
					linearLayout2.addView(btnLeft, btnLeftPP);
				}
				if (rightButtonText != null) {
					TextView btnRight = new TextView(context);
					btnRight.setGravity(Gravity.CENTER);
					btnRight.setBackgroundDrawable(Drawables.okButtonBackground());
					btnRight.setText(rightButtonText);
					btnRight.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Same lookup as the left button, but routes to onOkClick.
							DialogCallback callback = (DialogCallback) arguments
									.getSerializable("key_dialog_callback");
							if (callback != null) {
								callback.onOkClick(dialog, arguments);
							} else {
								dialog.dismiss();
							}
						}
					});
					btnRight.setTextColor(Colors.okText);
					btnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.contentTextSize);
					btnRight.setMinWidth(Dimens.buttonMinWidth);
					btnRight.setPadding(Dimens.dialogPadding, 0, Dimens.dialogPadding, 0);
					LinearLayout.LayoutParams btnRightPP = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							Dimens.dialogButtonHeight);
					linearLayout2.addView(btnRight, btnRightPP);
				}
			}

			dialog.setContentView(decorView);
			dialog.setCancelable(cancelable);
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					// Only a callback that also implements DialogStateCallback receives show and
					// dismiss notifications. A plain DialogCallback is skipped here.
					DialogCallback callback = (DialogCallback) arguments
							.getSerializable("key_dialog_callback");
					if (callback != null) {
						if (callback instanceof DialogStateCallback) {
							((DialogStateCallback) callback).onDialogShow(dialog);
						}
					}
				}
			});
			// Dialog.cancel() also dismisses, so a cancel reaches onDialogDismiss once, through
			// the dismiss listener.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
			// Also fires after the dismiss calls in the button handlers above, so onDialogDismiss
			// runs however the dialog closes.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					DialogCallback callback = (DialogCallback) arguments
							.getSerializable("key_dialog_callback");
					if (callback != null) {
						if (callback instanceof DialogStateCallback) {
							((DialogStateCallback) callback).onDialogDismiss(dialog);
						}
					}
				}
			});

			dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

			// Gives the dialog access to checkBox and checkBoxLabel. Without this link,
			// InformDialog.onClick and setChecked would dereference a null builder.
			dialog.builder = this;

			return dialog;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 创建文字提示窗口
	 */
	public InformDialog createTextDialog(String content, final boolean cancelable,
			final DialogCallback callback) {
		// Uses a MessageLayout with a white background and a 60dp minimum height. The callback is
		// used only for Back presses, and no buttons, title or builder link are set up.
		try {

			final InformDialog dialog = new InformDialog(context);

			MessageLayout decorView = new MessageLayout(context);
			decorView.setBackgroundResource(android.R.color.white);
			decorView.setMinimumHeight(DisplayUtils.dipToPx(60));
			decorView.setGravity(Gravity.CENTER_HORIZONTAL);
			decorView.prepare();
			// For null or empty content the text view keeps whatever visibility prepare gave it.
			if (!TextUtils.isEmpty(content)) {
				decorView.getTextView().setText(content);
				decorView.getTextView().setVisibility(View.VISIBLE);
			}

			dialog.setContentView(decorView);
			dialog.setCancelable(cancelable);

			// Keys are consumed only when the dialog is not cancelable, so Back cancels a
			// cancelable dialog. onCancelClick runs once per Back press, on key up, with null
			// arguments.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getAction() == KeyEvent.ACTION_UP) {
						if (callback != null) {
							callback.onCancelClick(dialog, null);
						}
					}
					return !cancelable;
				}
			});

			return dialog;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void setArguments(Bundle args) {
		// Replaces the whole Bundle instead of merging into it, so the buttons keep a callback
		// only if the new Bundle still holds key_dialog_callback. InformDialog passes its own
		// args, which accumulate every key it has put.
		this.arguments = args;
	}

	/**
	 * 设置提示内容
	 */
	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * 设置复合选框视图中的标题
	 */
	public DialogBuilder setHeaderText(String title) {
		// Writes straight into the header view, so this throws NullPointerException unless
		// buildCheckboxContent has run first.
		titleView.setText(title);
		return this;
	}

	/**
	 * 设置复合选框视图中的说明
	 */
	public DialogBuilder setCheckBoxText(String message) {
		// Same precondition as setHeaderText: buildCheckboxContent must have created the label.
		checkBoxLabel.setText(message);
		return this;
	}

	/**
	 * 设置确定按钮
	 */
	public DialogBuilder setRightButtonText(String buttonText) {
		// A non-null label makes create add the right button, wired to onOkClick. Null leaves the
		// button out.
		rightButtonText = buttonText;
		return this;
	}

	/**
	 * 设置取消按钮
	 */
	public DialogBuilder setLeftButtonText(String buttonText) {
		leftButtonText = buttonText;
		return this;
	}

}
