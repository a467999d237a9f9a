package com.pelnora.mobile110.icons;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelnora.application.PelnoRaApp;

/**
 * Click intents of the reminders the app shows in the notification bar.
 */
public class RemindNotifier {

    /** Opens the app from its start (a reminder shown while the app is in the background). */
    public static PendingIntent buildMoveRemindIntent() {
        Context context = PelnoRaApp.getInstance();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
