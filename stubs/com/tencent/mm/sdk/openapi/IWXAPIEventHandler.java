// Stand-in for the old WeChat SDK's IWXAPIEventHandler (the SDK is not served).
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
