package com.pelnora.mobile110.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnora.util.AppLogger;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            AppLogger.logDebug("wx login", "SendAuth.Resp" + " err = " + authResp.errCode
                    + "  errStr = "
                    + baseResp.errStr);
            sendBroadcast(new Intent("wechat_callback")
                    .putExtra("resp_token", authResp.token)
                    .putExtra("resp_state", authResp.state)
                    .putExtra("error_code", authResp.errCode)
            );
            finish();
        } else {
            AppLogger.logDebug("wx login", "SendAuth.Resp" + " err = " + baseResp.errCode
                    + "  transaction = "
                    + baseResp.transaction
                    + "errStr = "
                    + baseResp.errStr);
            sendBroadcast(new Intent("wechat_callback")
                    .putExtra("error_code", baseResp.errCode)
            );
            finish();
        }
    }
}
