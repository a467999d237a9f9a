package com.pelnora.mobile110.icons;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.activity.TActivity;
import com.common.util.url.UrlParseResult;
import com.common.util.url.UrlParser;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.activity.AlarmTimerActivity;
import com.pelnora.mobile110.activity.CommonScanActivity;
import com.pelnora.mobile110.activity.CrimeListActivity;
import com.pelnora.mobile110.activity.FeedbackActivity;
import com.pelnora.mobile110.activity.FraudPhoneActivity;
import com.pelnora.mobile110.activity.GovGuideActivty;
import com.pelnora.mobile110.activity.HomeActivity;
import com.pelnora.mobile110.activity.IdCardIdentityActivity;
import com.pelnora.mobile110.activity.IdCardInfoActivity;
import com.pelnora.mobile110.activity.ImmigrationActivity;
import com.pelnora.mobile110.activity.LicensePointDetailActivity;
import com.pelnora.mobile110.activity.LoginActivity;
import com.pelnora.mobile110.activity.LostChildrenListActivity;
import com.pelnora.mobile110.activity.MOTActivity;
import com.pelnora.mobile110.activity.MoreServiceActivity;
import com.pelnora.mobile110.activity.MoveCarMainActivity;
import com.pelnora.mobile110.activity.NewsListActivity;
import com.pelnora.mobile110.activity.QueryPointActivity;
import com.pelnora.mobile110.activity.SaveOutActivity;
import com.pelnora.mobile110.activity.Share3DialogActivity;
import com.pelnora.mobile110.activity.UserIdCardActivity;
import com.pelnora.mobile110.activity.WZCXAddActivity;
import com.pelnora.mobile110.activity.WZCXCarListActivity;
import com.pelnora.mobile110.activity.WebActivity;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.event.CloseWebViewEvent;
import com.pelnora.mobile110.entity.event.MoveCarCallOwnerEvent;
import com.pelnora.util.AppLogger;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.LuaReadyCallback;
import com.pelnora.util.LuaScriptManager;
import com.pelnora.util.NavigationUtil;
import com.pelnora.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

import java.net.URLDecoder;

/**
 * HTML 内部跳转内部界面的路由器
 */

public class WebUrlRouter {
    /**
     * Only an Activity context is passed on; any other context makes the handlers run with a null
     * activity.
     */
    public static void openUrl(Context context, String pushUrl) {
        if (context instanceof Activity) {
            handleUrl((Activity) context, pushUrl);
        } else {
            handleUrl(null, pushUrl);
        }
    }

    /**
     * 处理 URL
     */
    public static boolean handleUrl(Activity activity, String data) {
        // Returns true when some handler consumed data and false when none matched. data must not
        // be null.
        return openHttpUrl(activity, data) || dispatchUrl(activity, data);
    }

    /**
     * Lists the gopage hosts that need a logged-in user, for requireLogin. "login" is listed as
     * false, so the login page itself never triggers the redirect. A switch on a null String
     * throws, so data must not be null.
     */
    public static boolean isNativePage(String data) {

        switch (data) {
            case "login":
                return false;
            case "wzcxlist":
            case "sfzyz":
            case "aqcx":
            case "jzcf":
            case "qrcode":
            case "nuoche":
            case "bjnc":
            case "report":
            case "checkface":
                return true;
            default:
                return false;
        }
    }


    public static boolean openHttpUrl(Activity activity, String data) {
        // 如果有 http 直接打开 web 页面
        if (data.startsWith("http") || data.startsWith("https")) {
            WebActivity.start(activity, data);
            return true;
        }
        return false;
    }

    public static boolean isWzcxListUrl(String data) {
        return data.toLowerCase().startsWith("gopage://wzcxlist");
    }

    /**
     * 返回 true 表示已处理
     */
    public static boolean dispatchUrl(Activity activity, String data) {
        // downloadApk receives data undecoded, while the three scheme handlers decode their own
        // copy.
        return handleGopage(activity, data) // 处理gopage 协议
                ||
                handleShare(activity, data) // 处理 share 协议
                ||
                copyToClipboard(activity, data) // 处理 copy页面
                ||
                handleSignRequest(data)// 处理签名
                ||
                downloadApk(activity, data);// 处理apk下载
    }

    private static boolean handleSignRequest(String data) {
        UrlParseResult result = UrlParser.parse(data);

        if (result != null && "request".equals(result.scheme) && "sign".equals(result.host)) {
            LuaScriptManager.syncLuaScript(
                    (LuaReadyCallback) null
            );

            return true;
        }
        return false;
    }

    /**
     * 处理 gopage协议
     */
    public static boolean openGopage(Activity activity, String data) {

        try {
            data = URLDecoder.decode(data, "UTF-8");
            UrlParseResult result = UrlParser.parse(data);

            if (result != null && "gopage".equals(result.scheme)) {
                // 登录页
                if ("login".equals(result.host)) {
                    return false;
                }

                if (isNativePage(result.host)) {
                    // Because of the double decode, a param written as %2520 becomes %20 here and
                    // a space inside the handler.
                    dispatchUrl(activity, data);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 处理 gopage 协议
     *
     * @param data     "gopage://home"
     */
    public static boolean handleGopage(final Activity activity, String data) {
        // The scheme is compared lower-cased, but the host is matched case-sensitively. A null
        // scheme, a decode error, or any exception thrown while starting a page is caught and
        // yields false, so dispatchUrl moves on to handleShare.
        AppLogger.logInfo("adsdf", data);
        try {
            data = URLDecoder.decode(data, "UTF-8");
            UrlParseResult result = UrlParser.parse(data);

            if (result != null && "gopage".equals(result.scheme.toLowerCase())) {

                // A logged-out request for a native page starts login and counts as handled.
                if (requireLogin(activity, result.host)) return true;

                switch (result.host) {
                    case "home":
                        HomeActivity.start(activity);
                        break;
                    case "discover":
                        // "discover" starts HomeActivity through the application context rather
                        // than the activity, passing true.
                        HomeActivity.start(PelnoRaApp.getAppContext(), true);
                        break;
                    case "wzcxlist":
                        TActivity.start(activity, WZCXCarListActivity.class);
                        break;
                    case "qrcode":
                        TActivity.start(activity, CommonScanActivity.class);
                        break;
                    case "wzcx": {
                        String hphm = result.params.get("hphm");
                        String cond = result.params.get("cond");
                        TActivity.start(activity, WZCXAddActivity.class);
                        break;
                    }
                    case "nuoche": {
                        String customToast = result.params.get("show_toast");
                        String customUrl = result.params.get("url");
                        // The toast and download extras are sent only when show_toast and url are
                        // both present; otherwise the plain MoveCarMainActivity starts.
                        if (!TextUtils.isEmpty(customToast) && !TextUtils.isEmpty(customUrl)) {
                            Intent intent = new Intent(activity, MoveCarMainActivity.class);
                            intent.putExtra("show_toast_type", customToast);
                            intent.putExtra("download_url", customUrl);
                            activity.startActivity(intent);
                            return true;
                        }
                        TActivity.start(activity, MoveCarMainActivity.class);
                        return true;
                    }
                    case "jzcf": {
                        String dabh = result.params.get("dabh");
                        String jszh = result.params.get("jszh");
                        String customToast = result.params.get("show_toast");
                        String customUrl = result.params.get("url");
                        // With neither dabh nor jszh, a saved license qid opens its detail page,
                        // and without a saved qid the query page opens with the toast and url. If
                        // either number is given, both go to QueryPointActivity.start, one of them
                        // possibly null.
                        if (TextUtils.isEmpty(dabh) && TextUtils.isEmpty(jszh)) {
                            String qid = PreferenceStore.getLicenseQid();
                            if (!TextUtils.isEmpty(qid)) {
                                LicensePointDetailActivity.Companion.start(activity, qid);
                            } else {
                                QueryPointActivity.startWithTip(activity, customToast, customUrl);
                            }
                            return true;
                        }
                        QueryPointActivity.start(activity, dabh, jszh);
                        return true;
                    }

                    case "sfzyz": {
                        String idCardNo = result.params.get("sfzh");
                        String name = result.params.get("xm");
                        String customToast = result.params.get("show_toast");
                        String customUrl = result.params.get("url");
                        IdCardIdentityActivity.start(activity, idCardNo, name, customToast, customUrl);
                        break;
                    }
                    case "aqcx": {
                        TActivity.start(activity, SaveOutActivity.class);
                        break;
                    }
                    case "report": {
                        activity.startActivity(new Intent(activity, CrimeListActivity.class));
                        return true;
                    }
                    case "bjnc": {
                        String isBack = result.params.get("back");
                        String isCall = result.params.get("call");
                        // back=1 wins over call=1. call=1 closes the web view and then posts
                        // MoveCarCallOwnerEvent, and with neither flag MoveCarMainActivity starts.
                        if ("1".equals(isBack)) {
                            EventBus.getDefault().post(new CloseWebViewEvent());
                        } else if ("1".equals(isCall)) {
                            EventBus.getDefault().post(new CloseWebViewEvent());

                            EventBus.getDefault().post(new MoveCarCallOwnerEvent());
                        } else {
                            TActivity.start(activity, MoveCarMainActivity.class);
                        }

                        return true;
                    }

                    case "clnj": {
                        MOTActivity.Companion.start(activity);
                        return true;
                    }
                    case "bszn": {
                        TActivity.start(activity, GovGuideActivty.class);
                        return true;
                    }
                    case "lost_child": {
                        TActivity.start(activity, LostChildrenListActivity.class);
                        return true;
                    }

                    case "news": {
                        TActivity.start(activity, NewsListActivity.class);
                        return true;
                    }

                    case "login": {
                        LoginActivity.startLoginIfNeeded(activity);
                        break;
                    }

                    case "feedback": {
                        // A missing type gives 0, and shiftId is passed as "obj". A type that is
                        // not a decimal integer, such as "abc", throws NumberFormatException, and
                        // the outer catch turns it into false.
                        String type = result.params.get("type");
                        String chatId = result.params.get("shiftId");

                        int feedbackType = 0;

                        if (type != null) {
                            feedbackType = Integer.valueOf(type);
                        }

                        activity.startActivity(new Intent(activity, FeedbackActivity.class)
                                .putExtra("type", feedbackType)
                                .putExtra("obj", chatId)
                        );
                        return true;
                    }

                    case "cjrfw": {
                        TActivity.start(activity, ImmigrationActivity.class);
                        return true;
                    }
                    case "more": {
                        TActivity.start(activity, MoreServiceActivity.class);
                        return true;
                    }

                    case "sfxx": {
                        String name = result.params.get("name");
                        String idno = result.params.get("idno");
                        String img = result.params.get("img");
                        // img is decoded once more on top of the whole-string decode above, so it
                        // is unescaped twice.
                        if (img != null) {
                            img = URLDecoder.decode(img, "UTF-8");
                        }
                        Intent intent = new Intent(activity, IdCardInfoActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("id_no", idno);
                        intent.putExtra("url", img);
                        activity.startActivity(intent);
                        break;
                    }
                    case "smrz": {
                        String qrcode = result.params.get("qrcode");
                        // Only the exact value "1" sets fromQRcode.
                        boolean fromQRcode = "1".equals(qrcode);
                        UserIdCardActivity.start(activity, fromQRcode);
                        return true;
                    }

                    case "dhfzp": {
                        String phone = result.params.get("dhhm");
                        FraudPhoneActivity.start(activity, phone);
                        return true;
                    }

                    case "bjjb": {
                        AlarmTimerActivity.start(activity);
                        return true;
                    }

                    case "checkface": {
                        // The activity must be a WebActivity. Any other activity, or null, throws,
                        // and the catch returns false. checkFace is set before the optional load
                        // of the given url and before startCheckFace.
                        WebActivity webActivity = (WebActivity) activity;
                        String checkFaceUrl = result.params.get("url");
                        webActivity.checkFace = true;
                        if (!TextUtils.isEmpty(checkFaceUrl)) {
                            webActivity.loadUrl(checkFaceUrl);
                        }
                        webActivity.startCheckFace();
                        return true;
                    }

                    case "download": {
                        HomeActivity.sartPPSdk();
                        return true;
                    }

                    default: {
                        // An unknown host shows a dialog telling the user to update the app and
                        // still counts as handled.
                        DialogUtils.showMessageDialog(activity, "版本过低，暂不支持该功能，请更新app 后再使用", null);
                        return true;
                    }
                }
                // Cases that break instead of returning reach this line, so every gopage host
                // reports true.
                return true;
            } else {
                //don't process
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns true only when no user is logged in and the host is a native page, after starting
     * login. Logged-in users and non-native hosts get false and go on to the page.
     */
    public static boolean requireLogin(Activity activity, String nativePageName) {
        if (!UserManager.isLoggedIn()) {
            // 如果没登陆或 token 失效
            if (isNativePage(nativePageName)) { // 是原生跳转

                // 强制登录
                LoginActivity.startLoginIfNeeded(activity);

                return true;
            }
        }
        return false;
    }

    /**
     * 处理分享
     */
    public static boolean handleShare(Activity activity, String data) {
        try {
            data = URLDecoder.decode(data, "UTF-8");
            UrlParseResult result = UrlParser.parse(data);

            if (result != null && "share".equals(result.scheme)) {
                // The host is compared case-insensitively with "toApp". The title, desc, url and
                // bitmap_url params go to Share3DialogActivity.
                if ("toApp".toLowerCase().equals(result.host.toLowerCase())) {
                    Intent intent = new Intent();
                    intent.putExtra("title", result.params.get("title"));
                    intent.putExtra("desc", result.params.get("desc"));
                    intent.putExtra("url", result.params.get("url"));
                    intent.putExtra("bitmap_url", result.params.get("bitmap_url"));
                    Share3DialogActivity.start(
                            activity,
                            intent
                    );
                }
                // Any share-scheme URL is consumed, even one with another host, so later handlers
                // never see it.
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 处理 APK 下载
     */
    public static boolean downloadApk(Activity activity, String data) {
        // Any non-empty string containing ".apk" anywhere goes to NavigationUtil.openUrl. This is
        // the last handler, so false here means no handler took the URL.
        if (!TextUtils.isEmpty(data) && data.contains(".apk")) {
            NavigationUtil.openUrl(activity, data);
            return true;
        }
        return false;
    }


    private static boolean copyToClipboard(Activity activity, String data) {
        try {
            data = URLDecoder.decode(data, "UTF-8");
            UrlParseResult result = UrlParser.parse(data);
            if (result != null && "copy".equals(result.scheme)) {
                if ("clipbord".equals(result.host)) {
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", result.params.get("text"));
                    cmb.setPrimaryClip(clip);
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

}
