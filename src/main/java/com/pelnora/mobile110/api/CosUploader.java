/*
 * Uploads a list of local files to COS through the Tencent COS SDK one after another, and reports
 * the resulting URLs joined by commas. The constructor starts the credentials request through
 * CosAuthCallback. Until initCosService builds the transfer manager, or failAuth records an error,
 * a list passed to uploadFiles waits in pendingPaths. Each UploadResultListener success calls
 * uploadNext with the next index, so files upload strictly in order.
 */
package com.pelnora.mobile110.api;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.path.AlarmPaths;
import com.pelnora.util.AppLogger;
import com.pelnora.util.AppUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.util.ArrayList;
import java.util.List;

public class CosUploader {

    /**
     * The log tag that all three upload listeners read through their helper field.
     */
    String tag = "CosNetHelper";
    private TransferManager transferManager;
    private CosXmlService cosService;
    private List<String> pendingPaths;
    private Throwable authError;
    /**
     * Package-visible so that code in this package, such as the credential provider given this
     * uploader, can reach them.
     */
    long beginTime, expiredTime;
    String sessionToken, secretId, secretKey;
    /**
     * Must be set through setCallback before any upload can finish or fail, because uploadNext,
     * uploadFiles and UploadStateListener call it without a null check.
     */
    ResultCallback callback;

    public CosUploader() {
        // Starts the credentials request at once; until its answer arrives, transferManager and
        // authError are both null, so uploads wait.
        fetchCosAuth();
    }

    /**
     * transferManager is assigned only here and uploadNext uses it; uploads requested before this
     * runs wait and start here, or fail in failAuth.
     */
    public void initCosService() {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setAppidAndRegion("YOUR_COS_APP_ID", "ap-shanghai")
                        .setDebuggable(true)
                        .builder();
        // The credential provider receives this uploader, so it can reach the session fields
        // above.
        cosService = new CosXmlService(PelnoRaApp.getInstance(), serviceConfig, new SessionCredentialProvider(this));

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosService, transferConfig);
        // Replays a list queued by uploadFiles; pendingPaths is cleared first so the list cannot
        // be started twice.
        if (pendingPaths != null) {
            List<String> paths = pendingPaths;
            pendingPaths = null;
            uploadFiles(paths);
        }
    }

    public void setCallback(ResultCallback callback){
        this.callback=callback;
    }

    //上传到服务器
    public void uploadFiles(List<String> localPaths) {
        if (transferManager == null) {
            if (authError != null) {
                callback.onError(String.valueOf(authError));
                return;
            }
            // Only one list is kept: a second call before setup finishes replaces the first list,
            // which is then never uploaded.
            pendingPaths = localPaths;
            return;
        }
        // A fresh list collects this run's URLs in file order, since each upload starts only after
        // the previous one succeeds.
        List<String> urls = new ArrayList<>();
        uploadNext(localPaths, 0, urls);
    }

    public void uploadNext(List<String> localPaths, int index, List<String> urls) {
        // For two files, index 0 starts file 0, whose success adds url0 and calls index 1, whose
        // success calls index 2, which equals the size and reports; an empty list reports an empty
        // string at once.
        if(index>=localPaths.size()){
            StringBuilder sb = new StringBuilder();
            for(String url:urls){
                // replaceAll treats its first argument as a regex, so each dot in it matches any
                // character; with URLs a and b, the builder holds "a,b," before the trim below.
                sb.append(url.replaceAll("cos-YOUR_COS_APP_ID.cos.ap-shanghai.myqcloud","cos.example")).append(",");
            }
            // drop the trailing comma, if any
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length()-1);
            }
            callback.onSuccess(sb.toString());
        }else {
            // The logged path uses its own fresh UUID, so it differs from the object key that the
            // upload below actually uses.
            AppLogger.logInfo("qwed", localPaths+"----"+urls+ "---" + AlarmPaths.buildAlarmPath(localPaths.get(index), AppUtils.generateUuid()));
            // Each file gets a new object key from AlarmPaths and a fresh UUID; the null last
            // argument passes no upload id to resume.
            COSXMLUploadTask uploadTask = transferManager.upload("cos-YOUR_COS_APP_ID", AlarmPaths.buildAlarmPath(localPaths.get(index), AppUtils.generateUuid()), localPaths.get(index), null);
            uploadTask.setTransferStateListener(new UploadStateListener(this));
            uploadTask.setCosXmlProgressListener(new UploadProgressListener(this));
            // The result listener carries the shared urls list and this index, so its success can
            // continue the chain at index + 1.
            uploadTask.setCosXmlResultListener(new UploadResultListener(this, urls,localPaths, index));
        }
    }

    /**
     * The credentials request failed, so no upload can start: uploadFiles fails the one waiting now,
     * and later ones when they are asked for.
     */
    void failAuth(Throwable e) {
        authError = e;
        if (pendingPaths != null) {
            List<String> paths = pendingPaths;
            pendingPaths = null;
            uploadFiles(paths);
        }
    }

    //获取cos权限
    public void fetchCosAuth() {
        RequestManager.getInstance()
                .getCosAuth(new CosAuthCallback(this));
    }

}
