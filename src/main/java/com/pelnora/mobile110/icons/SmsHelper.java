/*
 * Helps with text messages. Two methods open the messaging app with a prefilled body, and one
 * hands a message to PhoneUtil.sendSms for the first watched relation that has a phone number.
 */
package com.pelnora.mobile110.icons;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelnora.config.Config;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.util.PhoneUtil;

import java.util.ArrayList;

public class SmsHelper {
    /**
     * 启动短信界面
     */
    public static void sendSmsTo110(Activity activity, String smstext) {
        // ACTION_SENDTO with an smsto URI opens the messaging app addressed to Config.NUM_MSG_110
        // with the text prefilled; the user still sends it.
        Uri smsToUri = Uri.parse("smsto:" + Config.NUM_MSG_110);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", smstext);
        activity.startActivity(intent);
    }

    public static void sendInviteSms(Context context, String observerName, String receiverPhone) {
        // The bare "smsto:" URI leaves the recipient to the user. The body is the string resource
        // formatted with the observer name, the invite address and the receiver phone. No NEW_TASK
        // flag is set, so the context must be able to start activities without it, as an Activity
        // can.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));

        String content = context.getString(R.string.ask_for_observer_text, observerName, Config.USER_INVITE_ADDRESS, receiverPhone);
        intent.putExtra("sms_body", content);
        context.startActivity(intent);
    }

    /**
     * 发送短信给第一个有手机号的亲友
     */
    public static void sendSmsToRelations(String smstext, PendingIntent resultIntent) {
        // Walks the watch list in order, sends to the first entry with a non-empty phone, and then
        // stops. A null or empty list, or one with no phone numbers, sends nothing, and
        // resultIntent is then unused.
        ArrayList<UserRelation> relations = UserManager.getWatchList();

        if (relations != null && relations.size() > 0) {
            for (UserRelation u : relations) {
                if (u != null && u.user_info != null && !TextUtils.isEmpty(u.user_info.user_phone)) {
                    PhoneUtil.sendSms(smstext, u.user_info.user_phone, resultIntent);
                    return;
                }
            }
        }
    }
}
