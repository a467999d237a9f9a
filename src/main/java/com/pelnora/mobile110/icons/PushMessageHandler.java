/*
 * Turns push messages into local broadcasts, notifications and screen launches. A received message
 * goes through broadcastMessage, which sends a LocalBroadcastManager intent chosen by msg_type and
 * then calls showNotification. Tapping that notification fires a broadcast that carries the
 * message under "key_message". dispatchClickedIntent reads the message back and hands it to
 * dispatchMessage, which starts the matching screen and marks the message read. isDisplayable
 * filters types by a fixed list, and isVolunteerMessage with handleVolunteerMessage form a
 * separate path for volunteer requests and forced logout. All methods are static and keep no state
 * besides the log tag, reading login state, session key and token from UserManager.
 */
package com.pelnora.mobile110.icons;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.HomeActivity;
import com.pelnora.mobile110.activity.IdCardIdentifyResultActivity;
import com.pelnora.mobile110.activity.LicensePointDetailActivity;
import com.pelnora.mobile110.activity.LogoutDialogActivity;
import com.pelnora.mobile110.activity.LostChildrenDetailActivity;
import com.pelnora.mobile110.activity.MessageGroupListActivity;
import com.pelnora.mobile110.activity.MoveCarInfoActivity;
import com.pelnora.mobile110.activity.TrackHistoryActivity;
import com.pelnora.mobile110.activity.UserIdCardActivity;
import com.pelnora.mobile110.activity.UserRelationActivity;
import com.pelnora.mobile110.activity.WZCXAddActivity;
import com.pelnora.mobile110.activity.WZCXCarListActivity;
import com.pelnora.mobile110.activity.WZCXResultActivity;
import com.pelnora.mobile110.activity.WebActivity;
import com.pelnora.mobile110.core.UnreadMessageManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.bean.ActivityBean;
import com.pelnora.mobile110.fragment.MoveCarDetailFragment;
import com.pelnora.mobile110.model.PushMessage;
import com.pelnora.util.AppLogger;
import com.pelnora.util.NotificationHelper;
import com.pelnora.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {
    private static final String TAG = PushMessageHandler.class.getSimpleName();

    /**
     * Handles a tap on a notification built by showNotification, whose intent stores the message
     * under this same "key_message" key. The tap is dropped when either argument or the message is
     * null, or when no user is logged in.
     */
    public static void dispatchClickedIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        PushMessage msg = (PushMessage) intent.getSerializableExtra("key_message");
        if (msg == null || !UserManager.isLoggedIn()) {
            return;
        }

        // When the app is in the background, HomeActivity is started first, so the screen that
        // dispatchMessage starts lands on top of it. FLAG_ACTIVITY_NEW_TASK is needed because the
        // context here need not be an Activity. markRead is true, so the tapped message is also
        // marked read.
        if (!PelnoRaApp.isAppForeground()) {
            // 如果前台没在运行，则打开首页

            context.startActivity(new Intent()
                    .setClass(context, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            );
        }
        dispatchMessage(context, msg, true);
    }

    /**
     * 根据消息的内容展示通知栏
     */
    public static void showNotification(Context applicationContext, PushMessage msg) {
        // Either argument may be null, and then nothing is shown.
        if (msg == null || applicationContext == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("com.pelnora.mobile110.message.click");
        intent.putExtra("key_message", msg);
        // Request code 0 and the fixed action make every call resolve to the same broadcast
        // PendingIntent. FLAG_UPDATE_CURRENT then replaces its "key_message" extra with this
        // message.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The message content fills both the first and the third text arguments, with msg.title
        // between them.
        NotificationHelper.showNotification(applicationContext,
                msg.content,
                msg.title,
                msg.content,
                pendingIntent
        );
    }

    /**
     * 根据消息展示App 页面
     */
    public static void dispatchMessage(Context context, PushMessage msg, boolean markRead) {
        // msg must not be null, since it is dereferenced without a check. Each arm starts one
        // screen chosen by msg_type, mostly from msg fields or from msg.custom_content parsed as
        // JSON. A parse failure is caught and printed, so that arm starts nothing, but the message
        // is still marked read below when markRead is true.
        switch (msg.msg_type) {
            case -100:
            case -8:
            case -7:
            case -5:
            case -3:
            case -1:
            case 1:
            case 2:
            case 3:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 110: {
                // This group starts TrackHistoryActivity only when move_id is non-empty; otherwise
                // the arm does nothing.
                String moveId = msg.move_id;
                if (!StringUtil.isEmpty(moveId)) {
                    TrackHistoryActivity.start(context, moveId, msg.event_id);
                }
                break;
            }

            case -10:
            case -9:
            case 300:
            case 303:
            case 304:
            case 305:
            case 2017:
            case 2019:
            // The default label shares this arm, so any msg_type without its own case starts
            // MessageGroupListActivity with msg.category.
            default: {
                MessageGroupListActivity.start(context, msg.category);
                break;
            }
            case 301: {
                // 301 passes observer_id, while 302 and 306 below pass target_id; all three pass
                // the CLEAR_TOP and NEW_TASK flags.
                UserRelationActivity.start(context, msg.observer_id, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }
            case 302:
            case 306: {
                UserRelationActivity.start(context, msg.target_id, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }

            case 2018: {
                // 2018 and 2021 differ only in the boolean that openMoveCarInfo and
                // openMoveCarInfoAndRequest pass on. Both read the "sid" field of custom_content.
                openMoveCarInfo(context, msg.custom_content);
                break;
            }

            case 2021: {
                openMoveCarInfoAndRequest(context, msg.custom_content);
                break;
            }

            case 2023: {
                // 不跳转
                break;
            }

            case 2015: {
                IdCardIdentifyResultActivity.start(context, msg.custom_content);
                break;
            }

            case 2016: {
                UserIdCardActivity.start(context);
                break;
            }

            case 2024:
            case 2025: {
                try {
                    // Only JSONException is caught here, while the other JSON arms catch
                    // Exception.
                    JSONObject json = new JSONObject(msg.custom_content);
                    // 0：走失儿童，1：线索
                    int type = 0;
                    // optString gives an empty string for a missing key, so a payload without
                    // lost_id falls back to clue_id with type 1. For example, {"clue_id":"7"}
                    // opens id "7" as type 1, and a payload with neither key opens an empty id as
                    // type 1.
                    String id = json.optString("lost_id");
                    if (TextUtils.isEmpty(id)) {
                        id = json.optString("clue_id");
                        type = 1;
                    }
                    LostChildrenDetailActivity.start(context, id, type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }

            case 2026: {
                try {
                    JSONObject json = new JSONObject(msg.custom_content);
                    // optInt yields 0 when vio_id is missing or not numeric. So {"vio_id":12}
                    // opens "12" and an empty object opens "0".
                    int violationId = json.optInt("vio_id");
                    WZCXResultActivity.start(context, violationId + "", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2027:
            case 2028: {
                // 2027 and 2028 both start WZCXAddActivity, and 2032 below starts
                // WZCXCarListActivity. Each adds NEW_TASK, which lets a non-Activity context start
                // them, plus CLEAR_TOP.
                Intent intent = new Intent().setClass(context, WZCXAddActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }

            case 2029:
                try {
                    // The whole custom_content is deserialized into ActivityBean by Gson, and a
                    // syntax error is caught.
                    ActivityBean activityBean = new Gson().fromJson(msg.custom_content, ActivityBean.class);
                    WebActivity.start(context, activityBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2030:
            case 2031:
                try {
                    JSONObject json = new JSONObject(msg.custom_content);
                    // A missing qid reaches LicensePointDetailActivity as an empty string.
                    String qid = json.optString("qid");
                    LicensePointDetailActivity.Companion.start(context, qid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2032: {
                Intent intent = new Intent(context, WZCXCarListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }

            case 2034: {
                try {
                    JSONObject json = new JSONObject(msg.custom_content);
                    String url = json.optString("url");
                    // The url goes through WebUrlRouter, so http links open in WebActivity and app
                    // schemes such as gopage go to native screens.
                    WebUrlRouter.openUrl(context, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2036: {
                try {
                    JSONObject json = new JSONObject(msg.custom_content);
                    // extra_info holds a second JSON object encoded as a string, as in
                    // {"extra_info":"{\"url\":\"...\"}"}. When it is absent, the empty string
                    // fails to parse and nothing opens.
                    String extraInfo = json.optString("extra_info");
                    JSONObject info = new JSONObject(extraInfo);
                    String url = info.optString("url");
                    WebUrlRouter.openUrl(context, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }

        // This runs after the switch for every type, including 2023, which opens nothing, and arms
        // whose parsing failed.
        if (markRead) {
            UnreadMessageManager.getInstance().markMessageRead(msg.msg_id);
        }
    }

    /**
     * Parses custom_content for "sid" and calls MoveCarInfoActivity.startFromMessage with false. A
     * missing sid becomes an empty string, and a bad payload is printed and ignored.
     */
    private static void openMoveCarInfo(Context context, String custom_content) {
        try {
            JSONObject json = new JSONObject(custom_content);
            String moveCarSid = json.optString("sid");
            MoveCarInfoActivity.startFromMessage(context, moveCarSid, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openMoveCarInfo except that it passes true; dispatchMessage uses it for type 2021.
     */
    private static void openMoveCarInfoAndRequest(Context context, String custom_content) {
        try {
            JSONObject json = new JSONObject(custom_content);
            String moveCarSid = json.optString("sid");
            MoveCarInfoActivity.startFromMessage(context, moveCarSid, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进行一层过滤，仅处理某些类型的消息
     */
    public static boolean isDisplayable(PushMessage msg) {
        // Returns true only for the types listed here, which are the types that dispatchMessage
        // sends to a specific screen. 2023, the list-only types such as -9 or 300, and any unknown
        // type return false. msg must not be null.
        boolean displayable = false;

        switch (msg.msg_type) {
            case -100:
            case -8:
            case -7:
            case -5:
            case -3:
            case -1:
            case 1:
            case 2:
            case 3:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 110:
            case 301:
            case 302:
            case 306:
            case 2015:
            case 2016:
            case 2018:
            case 2021:
            case 2024:
            case 2025:
            case 2026:
            case 2027:
            case 2028:
            case 2029:
            case 2030:
            case 2031:
            case 2032:
            case 2034:
            case 2036:
                displayable = true;
        }

        return displayable;
    }

    /**
     * 集中处理消息
     */
    public static void broadcastMessage(Context context, PushMessage msg) {
        // Type 0 and every type of 1000 or more take the per-type branches below. Every other
        // type, such as 105 or -3, goes to the else branch as "action_target_msg" with msg_type
        // and move_id. A notification follows in either case.
        int type = msg.msg_type;
        LocalBroadcastManager bm;

        String moveId = msg.move_id;

        // Inside this branch only 2015, 2016, 2018, 2019 and 2021 broadcast anything. Other types
        // here, such as 0 or 2024, only get the notification.
        if (type == 0 || type >= 1000) {
            if (type == 2018) {
                try {
                    // sid and status come from custom_content; a missing status is sent as 0.
                    JSONObject obj = new JSONObject(msg.custom_content);
                    String sid = obj.optString("sid");
                    int status = obj.optInt("status");
                    Intent intent = new Intent().setAction("action_move_car_request")
                            .putExtra("sid", sid)
                            .putExtra("status", status);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (type == 2019) {

                // 2019 sends the action alone, with no extras.
                Intent intent = new Intent().setAction("action_user_add_car");
                bm = LocalBroadcastManager.getInstance(context);
                bm.sendBroadcast(intent);

            } else if (type == 2016) {
                // 2016 and 2015 share the "action_id_card_verify" action; only 2015 also carries
                // custom_content.
                bm = LocalBroadcastManager.getInstance(context);
                bm.sendBroadcast(new Intent()
                        .setAction("action_id_card_verify")
                        .putExtra("content", msg.content)
                );

            } else if (type == 2015) {
                bm = LocalBroadcastManager.getInstance(context);
                bm.sendBroadcast(new Intent()
                        .setAction("action_id_card_verify")
                        .putExtra("custom_content", msg.custom_content)
                        .putExtra("content", msg.content));

            } else if (type == 2021) {

                // When isImActive() is true, only "action_move_car_new_msg" is broadcast, and the
                // early return skips showNotification for this message.
                if (MoveCarDetailFragment.isImActive()) {
                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(new Intent().setAction("action_move_car_new_msg"));

                    return;
                }

                try {
                    // Otherwise 2021 sends the same "action_move_car_request" broadcast, with sid
                    // and status, as 2018 does.
                    JSONObject obj = new JSONObject(msg.custom_content);
                    String sid = obj.optString("sid");
                    int status = obj.optInt("status");

                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(new Intent().setAction("action_move_car_request")
                                    .putExtra("sid", sid)
                                    .putExtra("status", status));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            bm = LocalBroadcastManager.getInstance(context);
            Intent intent = new Intent().setAction("action_target_msg")
                    .putExtra("msg_type", type)
                    .putExtra("move_id", moveId);

            bm.sendBroadcast(intent);
        }

        // Reached on every path except the 2021 early return.
        showNotification(context, msg);
    }

    /**
     * 广播志工请求
     */
    private static void broadcastVolRequest(Context context, PushMessage msg) {
        // All three ids must be non-empty, or the request is dropped without being reported.
        if (TextUtils.isEmpty(msg.msg_id) ||
                TextUtils.isEmpty(msg.target_id) ||
                TextUtils.isEmpty(msg.observer_id)) {
            return;
        }

        // The report comes before the move_id check. So the message is reported even when no
        // broadcast follows, as with an empty move_id or one that differs from the session key.
        UnreadMessageManager.getInstance().reportMessage(msg.msg_id);
        if (!TextUtils.isEmpty(msg.move_id)) {
            if (!msg.move_id.equals(UserManager.getSessionKey())) {
                AppLogger.logDebug(TAG, "request vol fail : move_id different.. ");
                return;
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent()
                            .setAction("action.observer.request.vol")
                            .putExtra("move_id", msg.move_id)
                            .putExtra("msg_id", msg.msg_id)
            );
        }
    }

    /**
     * 处理志工需要处理的页面
     */
    public static boolean isVolunteerMessage(PushMessage msg) {
        // Returns false for null. 901, 902 and -10 count as volunteer messages, while
        // handleVolunteerMessage acts on 901 and -10.
        return msg != null && (
                msg.msg_type == 901 ||
                        msg.msg_type == 902 ||
                        msg.msg_type == -10
        );

    }

    /**
     * 901 goes to broadcastVolRequest and -10 to handleLogoutMessage; any other type, 902
     * included, does nothing.
     */
    public static void handleVolunteerMessage(Context context, PushMessage msg) {
        if (msg == null) {
            return;
        }

        switch (msg.msg_type) {
            case 901:
                broadcastVolRequest(context, msg);
                break;
            case -10: {
                handleLogoutMessage(context, msg);
                break;
            }

        }
    }

    private static void handleLogoutMessage(Context context, PushMessage msg) {
        // A message with an id is passed to onPushReceived before the token check, whatever that
        // check decides.
        if (!StringUtil.isEmpty(msg.msg_id)) {
            UnreadMessageManager.getInstance().onPushReceived(msg);
        }

        String token = UserManager.getToken(context);
        // Logout happens only when a stored token exists and equals msg.token, so a logout push
        // meant for another token is ignored.
        if (StringUtil.isEmpty(token) || !token.equals(msg.token)) {
            return;
        } else {
            // In the background the user is told by a notification, and in the foreground
            // LogoutDialogActivity shows msg.content. In both cases the logout below follows.
            if (!PelnoRaApp.isAppForeground()) {
                NotificationHelper.showNotification(context,
                        msg.content,
                        context.getString(R.string.app_name),
                        msg.content,
                        RemindNotifier.buildMoveRemindIntent()
                );

            } else {
                LogoutDialogActivity.show(context, msg.content);
            }

            UserManager.logout(context);
        }
    }
}
