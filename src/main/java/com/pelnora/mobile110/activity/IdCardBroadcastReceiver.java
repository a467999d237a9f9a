/*
 * Broadcast receiver for ID-card verification results. It hides the progress indicator, parses the
 * custom_content JSON and shows a dialog saying whether the named person passed verification. The
 * dialog's button opens the result screen with the same JSON.
 */
package com.pelnora.mobile110.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnora.util.DialogUtils;

import org.json.JSONObject;

/**
 * 身份证认证服务广播处理类型。
 */
class IdCardBroadcastReceiver extends BroadcastReceiver {

    final IdCardIdentityActivity activity;

    IdCardBroadcastReceiver(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public void onReceive(Context context, Intent intent) {
        // Progress is hidden before parsing, so it also goes away when parsing fails.
        activity.hideProgress();
        String s = intent.getStringExtra("content");
        final String finalJson = intent.getStringExtra("custom_content");
        try {
            JSONObject jsonObject = new JSONObject(finalJson);
            String name = jsonObject.optString("name");
            int status = jsonObject.optInt("status");
            int statusImg = jsonObject.optInt("status_img");
            String str;
            // Passed only when status is 1 and status_img is not 2. For example, status 1 with
            // status_img 2 is reported as not passed, and status 0 is never passed.
            if (status == 1 && statusImg != 2) {
                str = name + "验证通过";
            } else {
                str = name + "验证未通过";
            }
            DialogUtils.showMessageDialog(activity, str, "查看",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the raw JSON string, so the result screen parses it again on its
                        // own.
                        IdCardIdentifyResultActivity.start(context, finalJson);
                    }
                });
        } catch (Exception e) {
            // Any parsing exception is caught and printed, and in that case no dialog appears.
            e.printStackTrace();
        }
    }

}
