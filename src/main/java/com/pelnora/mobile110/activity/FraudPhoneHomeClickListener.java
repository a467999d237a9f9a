/*
 * Posts a USER_HOME_ORDER message on the message bus with the activity as sender, then finishes
 * the fraud-phone screen, so the message is posted before the screen closes.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;

class FraudPhoneHomeClickListener implements View.OnClickListener {
    final FraudPhoneActivity activity;

    FraudPhoneHomeClickListener(FraudPhoneActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        MessageBus.post(new Message2(this.activity, MessageType.USER_HOME_ORDER, null));
        this.activity.finish();
    }
}
