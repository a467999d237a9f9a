// Stand-in for the COS SDK's TransferManager (the SDK is not served; there is no COS here).
// upload() asks the service's provider for credentials, then POSTs the file's bytes to
// <store>/<bucket><cosPath> on a background thread, the store being the one that issued the
// credentials: their session token is <store URL>?<session> (the server replacement's
// upload/cos/auth hands out its own <base>cos). A 2xx answer is a success whose access URL is the
// answer's Location header, or else the URL posted to. No credentials, a token naming no store, an
// unreadable file or any other answer is a failure (FAILED state and onFail with a client
// exception).
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TransferManager {
    private final CosXmlService service;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(final String bucket, final String cosPath, final String srcPath, String uploadId) {
        final COSXMLUploadTask task = new COSXMLUploadTask();
        final CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                state(task, TransferState.IN_PROGRESS);
                try {
                    CosXmlResult result = post(request, new File(srcPath), task);
                    state(task, TransferState.COMPLETED);
                    succeed(task, request, result);
                } catch (Exception e) {
                    state(task, TransferState.FAILED);
                    fail(task, request, e);
                }
            }
        }, "cos-upload").start();
        return task;
    }

    private CosXmlResult post(CosXmlRequest request, File file, final COSXMLUploadTask task) throws Exception {
        QCloudCredentials credentials = service.getCredentialProvider() == null ? null
                : service.getCredentialProvider().getCredentials();
        String token = credentials instanceof SessionQCloudCredentials
                ? ((SessionQCloudCredentials) credentials).getToken() : null;
        if (token == null || !token.startsWith("http")) {
            throw new CosXmlClientException("the credentials name no store");
        }
        String endpoint = token.split("\\?")[0];
        String path = request.cosPath.startsWith("/") ? request.cosPath : "/" + request.cosPath;
        String url = endpoint.replaceAll("/+$", "") + "/" + request.bucket + path;
        final long length = file.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setFixedLengthStreamingMode(length);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("x-cos-security-token", token);
            OutputStream out = conn.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (task.progressListener != null) {
                        task.progressListener.onProgress(length, length);
                    }
                }
            });
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new CosXmlClientException("upload answered HTTP " + code);
            }
            CosXmlResult result = new CosXmlResult();
            result.httpCode = code;
            String location = conn.getHeaderField("Location");
            result.accessUrl = location != null ? location : url;
            return result;
        } finally {
            conn.disconnect();
        }
    }

    private void state(final COSXMLUploadTask task, final TransferState state) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (task.stateListener != null) {
                    task.stateListener.onStateChanged(state);
                }
            }
        });
    }

    private void succeed(final COSXMLUploadTask task, final CosXmlRequest request, final CosXmlResult result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (task.resultListener != null) {
                    task.resultListener.onSuccess(request, result);
                }
            }
        });
    }

    private void fail(final COSXMLUploadTask task, final CosXmlRequest request, Exception e) {
        final CosXmlClientException error = e instanceof CosXmlClientException ? (CosXmlClientException) e
                : new CosXmlClientException(String.valueOf(e.getMessage() != null ? e.getMessage() : e));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (task.resultListener != null) {
                    task.resultListener.onFail(request, error, null);
                }
            }
        });
    }
}
