/*
 * Implements the IUiListener callbacks for AskForObserverActivity with empty bodies, so
 * completion, errors and cancellation all have no effect.
 */
package com.pelnora.mobile110.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareUiListener2 implements IUiListener{

    final AskForObserverActivity activity;

    ShareUiListener2(AskForObserverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {

    }

    @Override
    public void onError(UiError u) {

    }

    @Override
    public void onCancel() {

    }
}
