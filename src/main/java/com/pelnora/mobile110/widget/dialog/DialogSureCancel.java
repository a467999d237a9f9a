/*
 * A confirm/cancel dialog built on BaseDialog. Every constructor inflates the same layout, sets it
 * as the content and keeps references to its logo, title, content, sure and cancel views, plus one
 * more view that is shown and hidden together with cancel. Callers set texts and click listeners
 * through the setters, or change the views returned by the getters. They pick one or two buttons
 * with showSingleChoose or showDoubleChoose. getInstance also offers one shared dialog for the
 * most recent context.
 */
package com.pelnora.mobile110.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;

public class DialogSureCancel extends BaseDialog {
    private ImageView mIvLogo;
    private TextView mTvContent;
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvDivide;

    /**
     * Holds the instance that getInstance returns. It is public and static, so other code can also
     * read or replace it directly.
     */
    public static DialogSureCancel dialog;

    /**
     * Compared by reference in getInstance, so a different object counts as a new context even if
     * it is equal.
     */
    private static Context sDialogContext;

    /**
     * Shared instance: a call with a different context replaces the dialog with one built for that
     * context. Later calls with the same context return that same dialog, and its texts and
     * listeners stay as the last caller left them.
     */
    public static DialogSureCancel getInstance(Context context) {
        // The check outside the lock skips locking when the dialog can be reused. The recheck
        // inside the lock stops two threads that both passed the first check from each building a
        // dialog.
        if (dialog == null || sDialogContext != context) {
            synchronized (DialogSureCancel.class) {
                if (dialog == null || sDialogContext != context) {
                    dialog = new DialogSureCancel(context);
                    sDialogContext = context;
                }
            }
        }
        return dialog;
    }

    public DialogSureCancel(Context context) {
        super(context);
        initView();
    }

    public DialogSureCancel(Context context, boolean flag,
                            DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        initView();
    }

    public DialogSureCancel(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Calls whose argument is statically typed as Activity pick this overload. It does the same as
     * the Context one.
     */
    public DialogSureCancel(Activity context) {
        super(context);
        initView();
    }

    public DialogSureCancel(Context context, float alpha, int position) {
        super(context, alpha, position);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root's layout params from the XML are not applied until
        // setContentView attaches the view.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_sure_false, null);
        mIvLogo = (ImageView) view.findViewById(R.id.iv_logo);
        mTvSure = (TextView) view.findViewById(R.id.tv_sure);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        // Makes the body text selectable so the user can copy it.
        mTvContent.setTextIsSelectable(true);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        // This view is hidden and shown only together with the cancel view.
        mTvDivide = (TextView) view.findViewById(R.id.textView10);
        setContentView(view);
    }

    /**
     * The getters return the live views, so changes made through them show up in the dialog,
     * including the shared instance.
     */
    public TextView getCancelView() {
        return mTvCancel;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public ImageView getLogoView() {
        return mIvLogo;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    /**
     * 标题view
     *
     * @return
     */
    public TextView getTitleView() {
        return mTvTitle;
    }

    /**
     * 设置取消文案
     *
     * @param ret
     */
    public void setCancel(String ret) {
        mTvCancel.setText(ret);
    }

    /**
     * 设置取消监听
     *
     * @param listener
     */
    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    /**
     * 设置正文文案
     *
     * @param ret
     */
    public void setContent(String ret) {
        mTvContent.setText(ret);
    }

    /**
     * 设置确认文案
     *
     * @param ret
     */
    public void setSure(String ret) {
        mTvSure.setText(ret);
    }

    /**
     * 设置确认监听
     *
     * @param listener
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    /**
     * 设置标题文案
     *
     * @param ret
     */
    public void setTitle(String ret) {
        mTvTitle.setText(ret);
    }

    /**
     * 显示双按钮
     */
    public void showDoubleChoose() {
        mTvDivide.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.VISIBLE);
    }

    /**
     * 显示单按钮
     */
    public void showSingleChoose() {
        // GONE rather than INVISIBLE, so the hidden views take up no space in the layout.
        mTvDivide.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
    }

}
