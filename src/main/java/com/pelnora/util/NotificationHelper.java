package com.pelnora.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;

public class NotificationHelper {

    private static Bitmap largeIcon;

    static {
        Resources res = PelnoRaApp.a().getResources();
        largeIcon = BitmapFactory.decodeResource(res, R.drawable.ic_launcher);
    }

    /**
     * 取消所有通知栏消息
     */
    public static void cancelAllNotifications() {
        Object service = PelnoRaApp.a().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager manager = (NotificationManager) service;
        manager.cancelAll();
    }


    public static void showNotification(Context context, String ticker, String title, String content, PendingIntent pendingIntent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentIntent(pendingIntent)
                .setSmallIcon(VersionUtil.isLollipop() ? R.drawable.ic_launcher_small_lollipop : R.drawable.ic_launcher_small)
                .setLargeIcon(largeIcon)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentTitle(title)
                .setContentText(content);
        nm.notify(5, builder.getNotification());
    }

    public static Notification buildNotification(Context context, String ticker, String title, String content, PendingIntent pendingIntent) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentIntent(pendingIntent)
                .setSmallIcon(VersionUtil.isLollipop() ? R.drawable.ic_launcher_small_lollipop : R.drawable.ic_launcher_small)
                .setLargeIcon(largeIcon)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);
        return builder.getNotification();
    }
}
