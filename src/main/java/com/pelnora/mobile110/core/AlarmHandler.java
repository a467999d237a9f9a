/*
 * Runs each alarm message on the looper passed in, changes the owner's alarm state to match, then
 * forwards the message so the owner can notify its listeners. Codes 116 and 112 come from the
 * owner's public calls, and 114 and 115 come from the SMS result receiver or the timeout task.
 */
package com.pelnora.mobile110.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelnora.mobile110.R;
import com.pelnora.util.AppLogger;
import com.pelnora.util.ToastManager;

class AlarmHandler extends Handler {
    final EmergencyAlarmManager owner;

    public AlarmHandler(EmergencyAlarmManager owner, Looper l) {
        super(l);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes without a case, such as 113, are dropped without any state change or callback.
        switch (msg.what) {
            case 116: {
                AppLogger.logDebug(EmergencyAlarmManager.TAG, "alarm MSG_ALARM_DESCRIBE");
                owner.alarmState = AlarmState.normal;
               owner.dispatchMessage(msg);
                break;
            }
            case 112: {
                AppLogger.logDebug(EmergencyAlarmManager.TAG, "alarm MSG_ALARM_EXECUTE");
                owner.alarmState = AlarmState.execute;
                owner.dispatchMessage(msg);

                break;
            }
            case 114: {
                AppLogger.logDebug(EmergencyAlarmManager.TAG, "alarm " + msg.what);
                // One second of vibration marks a confirmed 110 SMS.
                int duration = 1000;
                VibratorHelper.getInstance().vibrate(duration);
                // Removing the pending timeout here keeps it from posting a 115 failure after this
                // success.
                owner.handler.removeCallbacks(owner.timeoutTask);
                // The guardian SMS goes out only after the 110 SMS is confirmed as sent.
                owner.sendGuardianMessage();
                owner.alarmState = AlarmState.normal;
                owner.dispatchMessage(msg);
                break;
            }
            case 115: {
                // If the timeout itself posted this 115, nothing is left to remove; if the
                // receiver posted it, this stops a second failure from the timeout.
                owner.handler.removeCallbacks(owner.timeoutTask);
                ToastManager.getInstance().showToast(R.string.alarm_main_fail);
               owner.dispatchMessage(msg);

                break;
            }
        }
    }

}
