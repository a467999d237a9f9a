/*
 * Turns fingerprint SDK outcomes into updates on the dialog's views. Success shows a toast and
 * finishes the host activity. A single failed read shows retry text. Running out of attempts, or
 * failing to start, hides the print view and shows the divider. Every failure path re-checks
 * whether any fingerprint is enrolled.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.fingerprint.sdk.core.impl.callback.FingerprintStateListener;
import com.pelnora.util.ToastManager;

class FingerprintCallback implements FingerprintStateListener {
  final FingerprintDialogFragment dialog;

  FingerprintCallback(FingerprintDialogFragment fingerprintDialogFragment) {
    dialog = fingerprintDialogFragment;
  }

  @Override
  public void onSuccess() {
    dialog.fingerPrinterView.setState(2);  //成功
    ToastManager.getInstance().showToast("指纹解锁成功");
    dialog.getActivity().finish(); //切换回去

  }

  @Override
  public void onError(int errorCode) {
    dialog.showFailure(); //失败
    dialog.showEnrollPromptIfNeeded(); //检查录入
  }

  @Override
  public void onMaxAttemptsExceeded(boolean isKeyInvalid) {
    // Hiding the print view here also keeps FingerprintDialogFragment.onResume from restarting
    // listening.
    dialog.fingerPrinterView.setState(1); //失败状态
    dialog.hintText.setText("多次指纹验证不通过，请使用其它方式解锁登录");
    dialog.fingerPrinterView.setVisibility(View.GONE);
    dialog.verticalDivider.setVisibility(View.VISIBLE);
    dialog.showEnrollPromptIfNeeded();
  }

  @Override
  public void onStartFailed() {
    // Same end state as running out of attempts, so this case does not resume on return either.
    dialog.fingerPrinterView.setState(1); //失败状态
    dialog.hintText.setText("开始失败，设备暂时锁定");
    dialog.fingerPrinterView.setVisibility(View.GONE);
    dialog.verticalDivider.setVisibility(View.VISIBLE);
    dialog.showEnrollPromptIfNeeded();
  }
}
