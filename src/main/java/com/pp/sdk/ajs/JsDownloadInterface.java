package com.pp.sdk.ajs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import java.security.InvalidParameterException;

/**
 * 提供给WebView用于处理APP安装、下载事件的借口，这些事件WebView会通过JS调用JAVA代码来完成。
 */
public class JsDownloadInterface {
    //////////////////////////////////////////////////////////////////
    ////                    Init
    //////////////////////////////////////////////////////////////////

    private Handler handler;

    public JsDownloadInterface(Handler handler) {
        if (null == handler) {
            throw new InvalidParameterException("handler can not be null!");
        }
        this.handler = handler;
    }

    private void sendTaskMessage(int mgsId, byte resType, int versionId) {
        Bundle bundle = new Bundle();
        bundle.putByte("resourceType", resType);
        bundle.putInt("versionId", versionId);
        Message msg = handler.obtainMessage(mgsId, bundle);
        handler.sendMessage(msg);
    }

    private void sendAppMessage(int msgId, int appId, byte resType, String appName, int appPos) {
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appId);
        bundle.putByte("resourceType", resType);
        bundle.putString("key_app_name", appName);
        bundle.putInt("webAppPos", appPos);
        Message msg = handler.obtainMessage(msgId, bundle);
        handler.sendMessage(msg);
    }

    /**
     * @param appId        应用ID
     * @param resourceType 应用资源类型，软件还是游戏
     * @param appName      应用名字
     * @param appPos       应用在网页上的位置
     * @description 开始下载程序
     */
    @JavascriptInterface
    public void downloadApp(int appId, byte resourceType, String appName,
                            int appPos) {
        sendAppMessage(1, appId, resourceType, appName, appPos);
    }

    /**
     * @param appId        应用ID
     * @param versionId    APP版本ID
     * @param resourceType 应用资源类型，软件还是游戏
     * @description 查询APP的状态，可以根据状态调用相应的接口
     */
    @JavascriptInterface
    public void queryAppState(int appId, int versionId, String packageName,
                              int versionCode, byte resourceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appId);
        bundle.putInt("versionId", versionId);
        bundle.putString("packageName", packageName);
        bundle.putInt("versionCode", versionCode);
        bundle.putByte("resourceType", resourceType);
        Message msg = handler.obtainMessage(0, bundle);
        handler.sendMessage(msg);
    }


    /**
     * @description 暂停APP下载
     */
    @JavascriptInterface
    public void pauseDlApp(byte resourceType, int versionId, int appPos) {
        sendTaskMessage(2, resourceType, versionId);
    }

    /**
     * @param appName 软件包名称
     * @description 打开软件包
     */
    @JavascriptInterface
    public void openApp(String appName, int appPos) {
        Message msg = handler.obtainMessage(5, appName);
        handler.sendMessage(msg);
    }

    /**
     * @param appId        应用ID
     * @param appName      应用名字
     * @param resourceType 应用资源类型，软件还是游戏
     * @param appPos       应用在网页上的位置
     * @description 打开APP详情页面
     */
    @JavascriptInterface
    public void openDetail(int appId, byte resourceType, String appName, int appPos) {
        sendAppMessage(6, appId, resourceType, appName, appPos);
    }

    /**
     * @param resourceType 应用的资源类型：软件还是游戏
     * @param versionId    版本Id
     * @description 恢复下载
     */
    @JavascriptInterface
    public void resumeDlApp(byte resourceType, int versionId, int appPos) {
        sendTaskMessage(3, resourceType, versionId);
    }

    /**
     * @param resourceType 应用的资源类型：软件还是游戏
     * @param versionId    版本Id
     * @description 安装APP
     */
    @JavascriptInterface
    public void installApp(byte resourceType, int versionId, int appPos) {
        sendTaskMessage(4, resourceType, versionId);
    }

    /**
     * @param appId        应用ID
     * @param appName      应用名字
     * @param resourceType 应用资源类型，软件还是游戏
     * @param appPos       应用在网页上的位置
     * @description 更新APP
     */
    @JavascriptInterface
    public void updateApp(int appId, byte resourceType, String appName, int appPos) {
        sendAppMessage(7, appId, resourceType, appName, appPos);
    }

}
