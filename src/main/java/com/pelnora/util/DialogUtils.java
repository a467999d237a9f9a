package com.pelnora.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 对话框的工具类
 */
public class DialogUtils {

    /**
     * 确认框: the message, the ok button and a cancel button that only closes it
     */
    public static AlertDialog showConfirmDialog(Context context, String message,
                                                DialogInterface.OnClickListener okListener) {
        return showConfirmDialog(context, message, context.getString(android.R.string.ok), okListener);
    }

    public static AlertDialog showConfirmDialog(Context context, String message, String okText,
                                                DialogInterface.OnClickListener okListener) {
        return showConfirmDialog(context, message, okText, context.getString(android.R.string.cancel),
                okListener, null);
    }

    public static AlertDialog showConfirmDialog(Context context, String message, String okText, String cancelText,
                                                DialogInterface.OnClickListener okListener,
                                                DialogInterface.OnClickListener cancelListener) {
        return showDialog(context, null, message, okText, cancelText, okListener, cancelListener);
    }

    /**
     * 提示框: the message and one ok button
     */
    public static AlertDialog showMessageDialog(Context context, String message,
                                                DialogInterface.OnClickListener listener) {
        return showMessageDialog(context, message, context.getString(android.R.string.ok), listener);
    }

    public static AlertDialog showMessageDialog(Context context, String message, String buttonText,
                                                DialogInterface.OnClickListener listener) {
        return showDialog(context, null, message, buttonText, null, listener, null);
    }

    /**
     * A null title or cancel text leaves that part out.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String okText,
                                         String cancelText, DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, okListener);
        if (title != null) {
            builder.setTitle(title);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        return builder.show();
    }
}
