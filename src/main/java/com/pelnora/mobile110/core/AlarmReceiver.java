/*
 * Receives the sent-status broadcasts of the alarm SMS messages. For the 110 message it turns the
 * result code into a success (114) or failure (115) message on the owner's handler. Guardian
 * results are only logged on success and otherwise ignored.
 */
package com.pelnora.mobile110.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnora.util.AppLogger;

class AlarmReceiver extends BroadcastReceiver {
    final EmergencyAlarmManager owner;

    AlarmReceiver(EmergencyAlarmManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The result code is the one the SMS sender set on the broadcast. Codes other than -1 and
        // 1 to 4 match no case and change nothing.
        switch (this.getResultCode()) {
            // Activity.RESULT_OK
            case -1:
                if (intent.getAction() == EmergencyAlarmManager.ALARM_MSG_110_ACTION) {
                    AppLogger.logDebug(EmergencyAlarmManager.TAG, "110 Activity.RESULT_OK");
                    // The handler then cancels the 60-second timeout and sends the guardian SMS.
                    owner.handler.sendEmptyMessage(114);
                } else if (intent.getAction() == EmergencyAlarmManager.ALARM_MSG_GUARDIAN_ACTION) {
                    AppLogger.logDebug(EmergencyAlarmManager.TAG, "GUARDIAN Activity.RESULT_OK");
                }
                break;
            // 短信发送失败的结果码
            case 1:
            case 2:
            case 3:
            case 4:
                if (intent.getAction() == EmergencyAlarmManager.ALARM_MSG_110_ACTION) {
                   AppLogger.logDebug(EmergencyAlarmManager.TAG, "fail mNum110Try >= MAX_TRY_TIME");
                   // The failure races the timeout task, and the handler removes the timeout when
                   // it processes this message.
                   owner.handler.sendEmptyMessage(115);
                } else if (intent.getAction() == EmergencyAlarmManager.ALARM_MSG_GUARDIAN_ACTION) {
                }

                break;
        }
    }

}
