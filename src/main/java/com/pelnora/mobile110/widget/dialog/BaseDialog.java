package com.pelnora.mobile110.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.pelnora.mobile110.R;

/**
 * Base of the app's plain dialogs: no title, no frame; the (alpha, position) form sets the dim
 * behind the dialog and where on the screen it sits (a Gravity value).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.dialog_without_title_frame);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public BaseDialog(Context context, float alpha, int position) {
        this(context);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = alpha;
        params.gravity = position;
        window.setAttributes(params);
    }
}
