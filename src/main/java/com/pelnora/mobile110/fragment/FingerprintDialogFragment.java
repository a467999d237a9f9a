/*
 * Shows a fingerprint-unlock dialog with cancel and login buttons. onCreateDialog binds the views
 * and starts listening through FingerprintManager, with FingerprintCallback updating the
 * package-visible views. Listening stops on pause and destroy. It restarts on resume unless the
 * print view was hidden after attempts ran out or start failed. onStart sets the window's size,
 * dim amount and centring.
 */
package com.pelnora.mobile110.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fingerprint.sdk.core.impl.FingerprintManager;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.LoginActivity;
import com.pelnora.mobile110.widget.FingerPrinterView;
import com.pelnora.util.DpUtil;
import com.pelnora.util.ToastManager;

public class FingerprintDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * setState gets 3 when listening starts and after a failed read.
     */
    FingerPrinterView fingerPrinterView;

    private Button           loginButton;

    TextView hintText;
    View             verticalDivider; //竖线

    private FingerprintManager fingerprintManager;
    /**
     * Passed to startListening each time listening begins; nothing in this class changes it.
     */
    private int retryCount = 3;
    /**
     * Set in onPause and cleared in onResume when listening restarts, so only a real pause
     * triggers a restart.
     */
    private boolean listeningPaused = false;


    /**
     * Makes a new FingerprintManager on each call; the field then holds the newest one, which
     * onPause and onDestroy stop. The views must already be bound, since this sets the print view
     * and the enroll check writes hintText.
     */
    private void startListening(){
        fingerPrinterView.setState(3);
        fingerprintManager = new FingerprintManager(getActivity());
        showEnrollPromptIfNeeded();
        fingerprintManager.startListening(retryCount, new FingerprintCallback(this)); //开始
    }

    /**
     * Needs fingerprintManager, so it works only after startListening has run once.
     */
    final void showEnrollPromptIfNeeded(){
        if (!fingerprintManager.hasEnrolled()) {
            ToastManager.getInstance().showToast("请先去录入指纹，然后指纹解锁");
            hintText.setText("请先去指纹管理录入指纹，然后指纹解锁");
        }
    }

    public int getDialogHeight(){
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public float getDimAmount(){
        return 0.2F;
    }

    public void showFailure(){
        fingerPrinterView.setState(3);
        verticalDivider.setVisibility(View.VISIBLE);
        hintText.setText("指纹解锁失败，请重试");

    }

    /**
     * The dialog stays open; the login screen is started on top, with isneedlogout set to true.
     */
    public void goToLogin(){
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("isneedlogout",true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                // Dismissing tears the fragment down, and the onPause and onDestroy stops run
                // then.
                dismiss();
                break;
            case R.id.btn_login: // go to login
                goToLogin();
                break;
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 获取布局
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_finger_printer, null);
        fingerPrinterView = (FingerPrinterView) dialogView.findViewById(R.id.fpv);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
        loginButton = (Button) dialogView.findViewById(R.id.btn_login);
        hintText = (TextView) dialogView.findViewById(R.id.tv_print_hint);
        verticalDivider = dialogView.findViewById(R.id.view_vertical);

        loginButton.setOnClickListener(this); // go login
        cancelBtn.setOnClickListener(this);
        // Listening starts before the dialog is built, so the views are set up from inflation, not
        // from the shown dialog.
        startListening();
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        // Touches outside do not close it; the cancel button calls dismiss instead.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        fingerprintManager.stopListening(); //结束监听
    }
    @Override
    public void onPause() {
        super.onPause();
        fingerprintManager.stopListening(); //结束监听
        // Marks that a restart is owed when the dialog resumes.
        listeningPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden print view means attempts ran out or listening could not start; that stays.
        if (listeningPaused && fingerPrinterView.getVisibility() == View.VISIBLE) {
            listeningPaused = false;
            startListening();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount(); // 透明度
        // 250 dp converted to pixels; for example, 500 px at density 2.
        params.width = (int)(DpUtil.dpToPx(getActivity(),250.0F));
        // MATCH_PARENT is -1, so with the default getDialogHeight this test fails and the height
        // becomes WRAP_CONTENT.
        if(getDialogHeight()>0) {
            params.height =getDialogHeight();
        }else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT ;  //设置宽高
        }
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

    }

}
