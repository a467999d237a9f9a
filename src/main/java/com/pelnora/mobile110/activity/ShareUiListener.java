/*
 * Receives the share SDK's UI callbacks. Cancel, complete and error all close
 * Share3DialogActivity. Only onComplete first posts a ShareEvent on the default EventBus.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.entity.event.ShareEvent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

class ShareUiListener implements IUiListener {

    ShareUiListener(Share3DialogActivity activity) {
        this.activity = activity;
    }

    final Share3DialogActivity activity;

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onComplete(Object response) {
        // Only a completed share posts ShareEvent, so cancel and error close the dialog without
        // telling subscribers that a share took place.
        EventBus.getDefault().post(new ShareEvent());
        activity.finish();
    }

    @Override
    public void onError(UiError e) {
        activity.finish();
    }
}
