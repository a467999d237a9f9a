// Stand-in for the Weibo SDK's BaseResponse (the SDK is not served): the answer to a share.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
