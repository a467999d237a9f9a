package com.pelnora.mobile110.core;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.model.AppActive;
import com.pelnora.mobile110.request.ActiveRequest;
import com.pp.sdk.main.MainThreadHelper;

/**
 * Syncs the signed-in user's app data (common/active) once a user id is set: the alarm SMS texts
 * and the count of messages waiting on the server.
 */
public class UserDataSync {

    private static UserDataSync instance;

    ActiveRequest syncRequest;
    AppActive lastResult;

    public static synchronized void init() {
        if (instance == null) {
            instance = new UserDataSync();
            instance.syncRequest = new ActiveRequest(PelnoRaApp.getAppContext());
            instance.syncRequest.addListener(new SyncDataListener(instance));
        }
        MainThreadHelper.getMainHandler().post(new SyncTask(instance));
    }

    void applyResult(AppActive active) {
        EmergencyAlarmManager.saveAlarmTexts(active.sms_alarm_text, active.sms_alarm_text2, active.sms_alarm_text3);
        UnreadMessageManager.getInstance().setUnreadCount(active.message_count);
    }
}
