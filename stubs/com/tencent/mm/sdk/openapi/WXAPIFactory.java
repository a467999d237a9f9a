// Stand-in for the old WeChat SDK's WXAPIFactory (the SDK is not served; there is no WeChat app).
// The API it makes plays WeChat's part in sign-in: a SendAuth.Req is answered at once by starting
// the app's <package>.wxapi.WXEntryActivity with a granted SendAuth.Resp (a fresh code in token),
// which handleIntent then hands to the activity. A SendMessageToWX.Req (a share) is answered the same
// way with a done SendMessageToWX.Resp; the last one sent is kept (lastShared). openWXApp opens WeChat only if it is installed.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class WXAPIFactory {
    static final String EXTRA_TYPE = "stand_in.type";
    static final String EXTRA_ERR_CODE = "stand_in.err_code";
    static final String EXTRA_ERR_STR = "stand_in.err_str";
    static final String EXTRA_TRANSACTION = "stand_in.transaction";
    static final String EXTRA_TOKEN = "stand_in.token";
    static final String EXTRA_STATE = "stand_in.state";

    /** The last share request WeChat was handed. */
    public static volatile SendMessageToWX.Req lastShared;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean openWXApp() {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (launch == null) {
                    return false;
                }
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof SendMessageToWX.Req) {
                    lastShared = (SendMessageToWX.Req) req;
                    context.startActivity(new Intent()
                            .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(EXTRA_TYPE, SendMessageToWX.COMMAND_SENDMESSAGE_TO_WX)
                            .putExtra(EXTRA_ERR_CODE, BaseResp.ERR_OK)
                            .putExtra(EXTRA_TRANSACTION, req.transaction));
                    return true;
                }
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                Intent answer = new Intent()
                        .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_TYPE, SendAuth.COMMAND_SENDAUTH)
                        .putExtra(EXTRA_ERR_CODE, BaseResp.ERR_OK)
                        .putExtra(EXTRA_TRANSACTION, req.transaction)
                        .putExtra(EXTRA_TOKEN, UUID.randomUUID().toString().replace("-", ""))
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent != null && handler != null
                        && intent.getIntExtra(EXTRA_TYPE, 0) == SendMessageToWX.COMMAND_SENDMESSAGE_TO_WX) {
                    SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
                    resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_OK);
                    resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                    handler.onResp(resp);
                    return true;
                }
                if (intent == null || handler == null || intent.getIntExtra(EXTRA_TYPE, 0) != SendAuth.COMMAND_SENDAUTH) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_OK);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                resp.token = intent.getStringExtra(EXTRA_TOKEN);
                resp.state = intent.getStringExtra(EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
