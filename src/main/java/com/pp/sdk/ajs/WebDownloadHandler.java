/*
 * Receives the Messages that JsDownloadInterface posts from page JavaScript, carries them out on
 * the handler's thread, and reports download state back to the page. Messages 1 and 7 ask the
 * server for app details with command 73, and the download is created in onRequestSucceeded; 2 to
 * 5 stop, resume, install or open through RPPDServiceManager and DownloadTaskHelper; 0 registers
 * the app with ResStateManager. The resulting callbacks, applyResState and onTaskStateChanged,
 * translate internal states into page state codes and send them through PageRouter with methodId
 * 4. appIdByTask is filled by message 0 and read by applyResState, so a version is queried before
 * its states can carry an appId.
 */
package com.pp.sdk.ajs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.pp.sdk.core.detail.AppDetailResult;
import com.pp.sdk.ajs.bean.PPAJsBaseBean;
import com.pp.sdk.ajs.bean.PPAjsDataChangeBean;
import com.pp.sdk.bean.PPAppDetailBean;
import com.pp.sdk.bean.PPClickLog;
import com.pp.sdk.state.ResStateManager;
import com.pp.sdk.stat.report.ClickLogReporter;
import com.pp.sdk.downloader.db.RPPSharedPref;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.manager.RPPDServiceManager;
import com.pp.sdk.downloader.manager.RPPDTaskTools;
import com.pp.sdk.foundation.http.HttpClient;
import com.pp.sdk.foundation.http.HttpTask.RequestCallback;
import com.pp.sdk.foundation.http.MessageHandler;
import com.pp.sdk.foundation.http.result.FailureInfo;
import com.pp.sdk.foundation.http.result.SuccessInfo;
import com.pp.sdk.foundation.network.NetworkUtil;
import com.pp.sdk.ui.download.DTaskHelper;
import com.pp.sdk.ui.inform.ToastUtil;

import java.util.HashMap;

/**
 * <br>名称：WebDownloadHandler.java
 * <br>描述：js调用应用的下载、更新等
 */
public class WebDownloadHandler implements Handler.Callback, ResStateManager.OnResStateListener, ResStateManager.OnDTaskListener,
        RequestCallback {
    private Context context = null;
    private Handler handler = null;
    /**
     * Only tested for null: with no WebView, both state callbacks return without notifying the
     * page.
     */
    private WebView webView = null;
    /**
     * Maps the table id extracted from a unique task id to the page's appId, because applyResState
     * receives only the unique id. A second query for the same version overwrites the entry.
     */
    private HashMap<Integer, Integer> appIdByTask = new HashMap<Integer, Integer>();
    /**
     * Copied into every click log by reportClick; set through setSearchKeyword.
     */
    private String searchKeyword;
    private String frameTrack;

    public WebDownloadHandler(Context context, WebView view) {
        this.context = context;
        this.webView = view;
        // Handler(Callback) binds to the Looper of the constructing thread, so this object is
        // built on a thread that has one; every message then runs in handleMessage on that thread.
        handler = new Handler(this);
    }

    /**
     * Given to JsDownloadInterface, whose message ids 0 to 7 are the cases below.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Marks every message as handled by returning true, and calls reportClick after the switch for
     * every message, including the offline case where break only leaves the switch.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 下载
            case 7: // 更新
                // Without a network no request is sent, but the click is still logged.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.show("无可用网络连接");
                    break;
                }
                Bundle bundle = (Bundle) msg.obj;
                MessageHandler request = new MessageHandler();
                // This command id is matched as requestId 73 in onRequestSucceeded, where the
                // download task is actually created.
                request.commandId = 73;
                request.addParam("appId",
                        Integer.valueOf(bundle.getInt("appId")));
                HttpClient.getInstance().sendRequest(request, this);
                break;

            case 2: // 暂停下载
                // Stopping needs only the unique id, rebuilt from the bundle's resourceType and
                // versionId.
                RPPDServiceManager
                        .getInstance()
                        .stopDTask(
                                uniqueTaskIdOf(msg));
                break;

            case 3: // 继续下载
                // resolveTaskState shows its own toasts and dialogs for each outcome.
                DownloadTaskHelper.resolveTaskState(context,
                        uniqueTaskIdOf(msg));
                break;

            case 4: // 安装app
                long taskId = uniqueTaskIdOf(msg);
                DownloadTaskHelper
                        .installDownloadedApp(context, taskId);
                break;

            case 0: // 查询状态
                Bundle data = (Bundle) msg.obj;
                // The key is the table id extracted from the generated unique id, the same
                // extraction applyResState performs, so its lookup finds this entry.
                int versionId = RPPDTaskTools.extractTableId(uniqueTaskIdOf(msg));
                this.appIdByTask.put(versionId, data.getInt("appId"));
                // Passing this as listener routes later state changes for this unique id to
                // applyResState.
                ResStateManager.getInstance().register(uniqueTaskIdOf(msg),
                        data.getString("packageName"), data.getInt("versionCode"),
                        data.getByte("resourceType"), this);
                break;
            case 5: // 打开应用
                String name = (String) msg.obj;
                DownloadTaskHelper.openApp(context, name);
                break;
            // Opening the detail page has no action here; only its click is reported.
            case 6:
                break;

            default:
                break;
        }
        reportClick(msg);
        return true;
    }

    /**
     * Only messages 1, 6 and 7 are logged; all three are built by sendAppMessage, so the bundle
     * holds appId, resourceType, key_app_name and webAppPos.
     */
    private void reportClick(Message msg) {
        // 只统计下载、更新和打开详情的点击
        switch (msg.what) {
            case 1:
            case 6:
            case 7:
                break;
            default:
                return;
        }
        Bundle bundle = (Bundle) msg.obj;
        PPClickLog log = new PPClickLog();
        log.module = "web_page";
        log.page = "web_page";

        log.searchKeyword = searchKeyword;
        if (1 == msg.what) {
            log.clickTarget = "down";
            log.frameTrac = frameTrack;
        } else if (7 == msg.what) {
            log.clickTarget = "up";
            log.frameTrac = frameTrack;
        } else if (6 == msg.what) {
            log.clickTarget = "app_rg";
            log.frameTrac = frameTrack;
        }
        byte restype = bundle.getByte("resourceType");
        // Resource types other than 0 and 1 leave resType unset.
        if (restype == 0) {
            log.resType = "soft";
        } else if (1 == restype) {
            log.resType = "game";
        }
        // Position and id are logged as strings; webAppPos 3 becomes "3".
        log.position = String.valueOf(bundle.getInt("webAppPos"));
        log.resId = String.valueOf(bundle.getInt("appId"));
        log.resName = bundle.getString("key_app_name");
        ClickLogReporter.report(log);
    }

    /**
     * Valid only for messages whose obj is a Bundle carrying resourceType and versionId (0, 2, 3,
     * 4); Bundle.getInt returns 0 for a missing key, which would yield the id for version 0.
     */
    private long uniqueTaskIdOf(Message msg) {
        Bundle bundle = (Bundle) msg.obj;
        return RPPDTaskTools.generatePPDTaskUniqueId(
                2, bundle.getByte("resourceType"),
                bundle.getInt("versionId"));
    }

    /////////////////////////////////////////////////////////////
    /////                           State change observer
    ////////////////////////////////////////////////////////////


    @Override
    public void applyResState(long uniqueId, int state) {
        if (this.webView == null) {
            return;
        }
        PPAjsDataChangeBean appData = new PPAjsDataChangeBean();
        int stateCode = 0;

        // 将下载服务的状态转换为页面使用的状态码
        switch (state) {
            // Download-service states map to page codes; for example, state 131 sends 32, and any
            // unlisted state sends 0.
            case 102:
            case 104:
                stateCode = 2;
                break;
            case 103:
                stateCode = 128;
                break;
            case 106:
                stateCode = 64;
                break;

            case 107:
            case 108:
            case 110:
            case 141:
                stateCode = 16;
                break;

            case 131:
                stateCode = 32;
                break;

            default:
                break;
        }

        int versionId = RPPDTaskTools.extractTableId(uniqueId);

        // The appId comes from the map filled by message 0, since this callback gives only
        // uniqueId.
        appData.appId = appIdByTask.get(versionId);
        appData.versionId = versionId;
        appData.targetState = stateCode;

        PPAJsBaseBean jsBaseBean = new PPAJsBaseBean();
        jsBaseBean.methodId = 4;
        jsBaseBean.data = appData;

        // methodId 4 marks a state update; onTaskStateChanged sends the same kind of bean.
        PageRouter.getInstance().send(jsBaseBean);
    }


    /**
     * Unzip progress is not forwarded to the page.
     */
    @Override
    public void onUnzipProgress(long uniqueId, int state) {

    }

    /**
     * Unlike applyResState, appId comes from the task's resId, so no prior query for the version
     * is needed.
     */
    @Override
    public void onTaskStateChanged(RPPDTaskInfo task) {
        if (this.webView == null) {
            return;
        }
        int stateCode = 0;
        int internalState = task.getState();
        // 将任务状态转换为页面使用的状态码
        switch (internalState) {
            // Task state 4 yields code 16, the same code as resource states 107, 108, 110 and 141;
            // unlisted states send 0.
            case 1:
            case 2:
                stateCode = 4;
                break;

            case 3:
            case 5:
                stateCode = 8;
                break;
            case 4:
                stateCode = 16;
                break;

            default:
                break;
        }

        PPAjsDataChangeBean appData = new PPAjsDataChangeBean();
        appData.appId = task.getResId();
        appData.versionId = RPPDTaskTools.extractTableId(task.getUniqueId());
        appData.targetState = stateCode;

        PPAJsBaseBean jsBaseBean = new PPAJsBaseBean();
        jsBaseBean.methodId = 4;
        jsBaseBean.data = appData;

        PageRouter.getInstance().send(jsBaseBean);
    }

    /**
     * Download progress is not forwarded to the page.
     */
    @Override
    public void onTaskProgress(RPPDTaskInfo task, float fraction, float sqeek) {

    }

    public void setSearchKeyword(String searchkey) {
        this.searchKeyword = searchkey;
    }

    ///////////////////////////////////////////////////////////////////
    ///////                                 net wok
    ///////////////////////////////////////////////////////////////////


    @Override
    public boolean onRequestFailed(int requestId, int errorCode, MessageHandler requestInfo,
                                   FailureInfo fiasco) {
        // No toast or retry for failures; false is returned for every request.
        return false;
    }

    @Override
    public boolean onRequestSucceeded(int requestId, int responseCode, MessageHandler requestInfo,
                                      SuccessInfo successInfo) {
        boolean handled = false;
        switch (requestId) {
            case 73:
                // The cast relies on request 73 yielding an AppDetailResult.
                AppDetailResult appRes = (AppDetailResult) successInfo;
                PPAppDetailBean appBean = appRes.appDetail;
                // The task is created before any network check, so it exists even when the toast
                // below reports it as paused.
                RPPDServiceManager.getInstance().createDTask(DTaskHelper.createDTaskInfo(appBean));
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.show("当前没有可用网络连接，任务已暂停");
                    return true;
                }
                // 检测下当前网络状况
                if (RPPSharedPref.getInstance(context).isWifiOnly()
                        && NetworkUtil.isMobileNetwork(context)) {
                    DownloadTaskHelper.showMobileNetworkDialog(context, appBean.uniqueId);
                }
                handled = true;
                break;

            default:
                break;
        }
        // True only for request 73; every other id returns false.
        return handled;
    }
}
