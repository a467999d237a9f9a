package com.pelnora.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;

public class PhoneUtil {

    /**
     * 拨打电话并直接跳转到拨打页面
     *
     * @param context 上下文
     * @param number  号码
     */
    public static void callPhone(Context context, String number) {
        if (hasSimCard(context)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            context.startActivity(intent);
        }
    }

    /**
     * 检查SIM卡是否存在
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        if (simState == TelephonyManager.SIM_STATE_READY) {
            return true;
        } else {
            ToastManager.getInstance().showToast("缺少SIM卡", false);
        }
        return false;
    }

    /**
     * 发送短信
     */
    public static boolean sendSms(String contents, String phoneNumber, PendingIntent sendIntent) {
        if (TextUtils.isEmpty(contents) || TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        try {
            SmsManager smsManager = SmsManager.getDefault();
            if (contents.length() > 70) {
                ArrayList<String> devideContents = smsManager.divideMessage(contents);
                ArrayList<PendingIntent> sendIntents = new ArrayList<PendingIntent>();
                sendIntents.add(sendIntent);
                smsManager.sendMultipartTextMessage(phoneNumber, null, devideContents, sendIntents, null);
            } else {
                smsManager.sendTextMessage(phoneNumber, null, contents, sendIntent, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 拨号界面
     */
    public static void dialPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
