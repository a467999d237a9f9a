/*
 * Runs the one-tap alarm. startAlarm notifies listeners, sends an SMS to the 110 number built from
 * saved templates and the last known location, and posts the same text to the server in an
 * AlarmRequest. A main-looper AlarmHandler turns message codes into alarmState changes and
 * listener callbacks. AlarmReceiver reports the SMS sent result, and AlarmTimeoutTask fails the
 * alarm after 60 seconds without one. When the 110 SMS succeeds, a second SMS goes to the user's
 * relations. getInstance shares one instance that holds the application context.
 */
package com.pelnora.mobile110.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.config.Config;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.icons.SmsHelper;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.AlarmRequest;
import com.pelnora.util.AppInfo;
import com.pelnora.util.AppLogger;
import com.pelnora.util.AppUtils;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.PhoneUtil;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 一键报警管理类
 */
public class EmergencyAlarmManager {
    static final String TAG = EmergencyAlarmManager.class.getSimpleName();
    /**
     * Actions of the two sent-result broadcasts; AlarmReceiver tells the 110 and guardian SMS
     * apart by them.
     */
    final static String ALARM_MSG_110_ACTION = "emergency_alarm_action_110_msg";
    final static String ALARM_MSG_GUARDIAN_ACTION = "emergency_alarm_action_guardian_msg";

    private static EmergencyAlarmManager instance = null;

    private Context context;

    private Intent emergencyIntent;
    private Intent guardianIntent;
    /**
     * Changed by AlarmHandler as it processes alarm messages.
     */
    AlarmState alarmState = AlarmState.normal;
    private Activity activity;
    /**
     * Inputs of the current alarm, stored by startAlarm and read by buildAlarmMessage.
     */
    private String extraInfo;
    private String userName;
    private String locationMode;
    private boolean phoneCall = false;
    /**
     * Package-visible so the handler, receiver and timeout task can post to it and remove the
     * timeout.
     */
    AlarmHandler handler;
    Runnable timeoutTask = new AlarmTimeoutTask(this);
    /**
     * Guarded by synchronizing on the set itself.
     */
    private HashSet<AlarmCallback> listeners;
    private BroadcastReceiver receiver = new AlarmReceiver(this);

    public EmergencyAlarmManager(Context context) {
        this.context = context;
        emergencyIntent = new Intent(ALARM_MSG_110_ACTION);
        guardianIntent = new Intent(ALARM_MSG_GUARDIAN_ACTION);
        handler = new AlarmHandler(this, Looper.getMainLooper());
        listeners = new HashSet<AlarmCallback>();
        // The send results of both messages (114/115 for the 110 one).
        IntentFilter filter = new IntentFilter(ALARM_MSG_110_ACTION);
        filter.addAction(ALARM_MSG_GUARDIAN_ACTION);
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver
        // broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Returns null for a null context. Otherwise it builds the instance with the application
     * context, so a passed Activity is not kept.
     */
    public static EmergencyAlarmManager getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            synchronized (EmergencyAlarmManager.class) {
                if (instance == null) {
                    instance = new EmergencyAlarmManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Loops over a copy, so a callback can add or remove listeners while the loop runs. Codes 114
     * and 115 both call onAlarmResult, with true only for 114. Other codes notify nobody.
     */
    void dispatchMessage(Message msg) {
        synchronized (listeners) {
            Set<AlarmCallback> ls = new HashSet<AlarmCallback>(listeners);
            for (AlarmCallback alarmCallback : ls) {
                switch (msg.what) {
                    case 112:
                        alarmCallback.onAlarmSent();
                        break;
                    case 114:
                    case 115:
                        alarmCallback.onAlarmResult(msg.what == 114);
                        break;
                    case 116:
                        alarmCallback.onAlarmDescribe();
                        break;
                }

            }
        }
    }

    /**
     * 保存报警短信的文字
     */
    public static void saveAlarmTexts(String str1, String str2, String str3) {
        // Text 3 is the template buildAlarmMessage fills in, and text 2 is the fallback it uses
        // unchanged.
        Context ctx = PelnoRaApp.getAppContext();
        PreferenceStore.setStringPref(ctx, "key_active_alarm_text_1", str1);
        PreferenceStore.setStringPref(ctx, "key_active_alarm_text_2", str2);
        PreferenceStore.setStringPref(ctx, "key_active_alarm_text_3", str3);
    }

    /**
     * 发对亲友信息
     */
    final void sendGuardianMessage() {
        AppLogger.logDebug(TAG, "sendGuardianMSG");
        // A missing user gives an empty name.
        User user = UserManager.getCurrentUser(context);
        String userName = user != null ? user.user_name : "";
        String loc = "";
        String latlng = "";
        BDLocation lastLocation = LocationHelper.getInstance().getLastLocation();
        // Without a last location, the address and coordinates stay empty; otherwise coordinates
        // read like "30.5,114.3" (latitude, then longitude).
        if (lastLocation != null) {
            BDLocation loc1 = lastLocation;
            loc = AppUtils.getAddress(loc1);
            latlng = String.valueOf(loc1.getLatitude()) + "," + String.valueOf(loc1.getLongitude());
        }
        String content = context.getString(R.string.alarm_msg_for_guardian, userName, loc, latlng, "");
        // Its sent result comes back under the guardian action, which the receiver does not turn
        // into a handler message.
        SmsHelper.sendSmsToRelations(content, PendingIntent.getBroadcast(context, 0, guardianIntent, PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * 构建报警信息文字
     *
     * @return 最终报警信息
     */
    private String buildAlarmMessage() {
        String tText, uName, uLat, uLng, uGenger = "";
        User user = UserManager.getCurrentUser(context);
        if (user != null) {
            // Gender stays empty without a user; any value other than 2 is written as male.
            uGenger = (user.gender == 2) ? "女" : "男";
        }
        BDLocation location = LocationHelper.getInstance().getLastLocation();
        tText = PreferenceStore.getStringPref(context, "key_active_alarm_text_3");
        // Template 3 is filled in only when there is both a location and a stored template.
        // Otherwise template 2 is used as is, and then the built-in resource string.
        if (location != null && !StringUtil.isEmpty(tText)) {
            uName = AppUtils.getAddress(location);
            uLat = String.valueOf(location.getLatitude());
            uLng = String.valueOf(location.getLongitude());
            String str = "";
            if (phoneCall) {
                str += "请使用电话回访";
            } else {
                str += "请使用短信回访";
            }
            // With extra info, the last two characters of the callback phrase are cut off and
            // ",发生经过：" plus the info is appended.
            if (extraInfo != null && !extraInfo.equals("")) {
                str = str.substring(0, str.length() - 2);
                str += ",发生经过：" +  extraInfo;
            }
            // locationMode must be non-null here. "address" inserts the geocoded address; any
            // other value is inserted as the place name.
            if (locationMode.equals("address")) {
                tText = tText.replace("{loc_name}", uName);
            } else {
                tText = tText.replace("{loc_name}", locationMode);
            }
            tText = tText.replace("{lat}", uLat).replace("{lng}", uLng);
            // Without a user name, the {user_name} placeholder stays in the text.
            if (userName != null) {
                tText = tText.replace("{user_name}", userName);
            }
            tText = tText.replace("{gender}", uGenger).replace("{extra}", str);
        } else {
            tText = PreferenceStore.getStringPref(context, "key_active_alarm_text_2");
            if (StringUtil.isEmpty(tText)) {
                tText = context.getString(R.string.alarm_msg_for_110);
            }
        }
        return tText;
    }

    /**
     * 发送110短信
     *
     * @return 实际发送信息
     */
    private String send110Message() {
        AppLogger.logDebug(TAG, "send110MSG");
        // The result intent uses request code 0 and is immutable; AlarmReceiver matches it by its
        // action.
        PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, emergencyIntent, PendingIntent.FLAG_IMMUTABLE);

        String content = buildAlarmMessage();
        // Sent with the result intent AlarmReceiver waits for; without an answer the timeout fails it.
        PhoneUtil.sendSms(content, Config.NUM_MSG_110, sentIntent);
        // If no sent result arrives within 60 * 1000 ms, the timeout task posts a 115 failure.
        handler.postDelayed(timeoutTask, 60 * 1000);
        return content;
    }

    /**
     * Queues 116, which sets the state to normal and calls onAlarmDescribe on every listener.
     */
    public void startDescribe() {
        handler.sendEmptyMessage(116);
    }

    /**
     * 开始报警
     *
     * @param activity  发送短信所用的 activity
     * @param name      用户名
     * @param info      发生经过
     * @param location  为 "address" 时使用定位地址，否则作为地点名称
     * @param imgList   随报警请求提交的列表
     * @param isService 为 true 时请求电话回访
     */
    public void startAlarm(Activity activity, String name, String info, String location, ArrayList<String> imgList, boolean isService) {
        // These fields must be set before send110Message, which reads them to build the text.
        this.activity = activity;
        this.userName = name;
        this.extraInfo = info;
        this.locationMode = location;
        this.phoneCall = isService;
        // The message is queued, so listeners get onAlarmSent and the state becomes execute only
        // when the main looper runs it, after this method returns.
        handler.sendEmptyMessage(112);
        String content = send110Message();
        // The server report carries the exact SMS text, the last location stamped with the current
        // time, the session key and the image list.
        AlarmRequest request = new AlarmRequest(context, 3, new UserLocInfo(LocationHelper.getInstance().getLastLocation(), System.currentTimeMillis(), AppInfo.getInfo()), UserManager.getSessionKey(), content, imgList);
        request.startPlain();
    }

    /**
     * Removing and then adding keeps a single entry for equal listeners; null is ignored.
     */
    public void addListener(AlarmCallback listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
                listeners.add(listener);
            }
        }
    }

    public void stopAlarm() {
        handler.sendEmptyMessage(113);
    }

    /**
     * Null is ignored; removing a listener that was never added changes nothing.
     */
    public void removeListener(AlarmCallback listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

}
