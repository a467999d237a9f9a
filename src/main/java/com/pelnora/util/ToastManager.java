/*
 * Shows app toasts on the main thread through one shared instance bound to the application
 * context, and maps request results and error codes to messages. A single Toast is reused: its
 * text and duration are updated before it is shown again. A new one with the custom layout is
 * built only when none exists or it has no view.
 */
package com.pelnora.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.net.HttpClient;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.RequestThread;
import com.pp.sdk.main.MainThreadHelper;

public class ToastManager {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ToastManager instance;

    private Context context;

    /**
     * Read and written only inside the runnable posted to the main handler.
     */
    private Toast toast;

    public ToastManager(Context context) {
        this.context = context;
    }

    public static ToastManager getInstance() {
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager(PelnoRaApp.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Codes 0 and 6001 return an empty string and show nothing. Offline, checkNetworkAvailable has
     * already shown the network-error toast, and its text is returned. Online, the request
     * result's message wins, then the error argument, then the can't-get-data string, and the
     * chosen text is shown and returned.
     */
    public String resolveErrorText(RequestThread request, int resultCode, String error) {
        String errorText = error;
        //错误码为0或6001时不进行处理，返回空串
        if (resultCode != 0 && resultCode != 6001) {
            if (checkNetworkAvailable()) {
                //无网络时不显示后台接口返回的错误
                if(request != null && request.getResult() != null && !TextUtils.isEmpty(request.getResult().message)) {
                    errorText = request.getResult().message;
                    showToast(request.getResult().message);
                } else if(!TextUtils.isEmpty(error)) {
                    errorText = error;
                    showToast(error);
                } else {
                    errorText = context.getString(R.string.toast_can_not_get_data);
                    showToast(R.string.toast_can_not_get_data);
                }
            } else {
                errorText = context.getString(R.string.toast_network_error);
            }
        } else {
            errorText = "";
        }
        return errorText;
    }

    public void showToast(int messageId) {
        showToast(context.getString(messageId), false);
    }

    public void showToast(String message) {
        showToast(message, false);
    }

    public void showToast(final String message, final boolean longDuration) {
        // Posting to the main handler lets callers on any thread show toasts. The message and the
        // duration are captured by the lambda.
        MainThreadHelper.getMainHandler().post(() -> {
            // A toast without a view has no TextView to update, so it is rebuilt.
            if (toast == null || toast.getView() == null) {
                toast = new Toast(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_layout, null);
                TextView text = (TextView) layout.findViewById(R.id.message);
                text.setText(message);
                toast.setView(layout);
                toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            } else {
                TextView text = (TextView) toast.getView().findViewById(R.id.message);
                text.setText(message);
                toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            }

            toast.show();
        });
    }

    /**
     * Returning false also shows the network-error toast, so callers need not show it again.
     */
    public boolean checkNetworkAvailable() {
        if (HttpClient.isNetworkAvailable()) {
            return true;
        } else {
            showToast(R.string.toast_network_error);
            return false;
        }
    }

    /**
     * 处理接口返回的错误码并提示
     */
    public boolean handleResultCode(int code) {
        if (code != 0 && !showKnownError(code)) {
            if (code != 20484 && code != 20485) {
                showToast(R.string.toast_can_not_get_data);
            } else {
                showToast(R.string.toast_network_error);
            }
        }
        return true;
    }

    /**
     * 展现网络错误
     */
    public void showNetworkError() {
        showToast(R.string.toast_network_error);
    }

    /**
     * 展现已知的错误
     */
    public boolean showKnownError(int code) {
        switch (code) {
            case 6002:
                showToast(R.string.err_toast_login_invalid);
                break;

            case 6004:
                showToast(R.string.err_toast_invalid_phone);
                break;

            case 6005:
                showToast(R.string.err_toast_invalid_verify_code);
                break;

            case 6006:
                showToast(R.string.err_toast_phone_has_used);
                break;

            case 6007:
                showToast(R.string.err_toast_invalid_key);
                break;

            case 6008:
                showToast(R.string.err_toast_more_try_key);
                break;

            case 6013:
                showToast(R.string.err_toast_phone_not_bind);
                break;

            case 6015:
                // 已知错误，但不提示
                break;

            case 6017:
                showToast(R.string.err_toast_veryfy_code_too_often);
                break;

            default:
                return false;
        }

        return true;
    }

}
