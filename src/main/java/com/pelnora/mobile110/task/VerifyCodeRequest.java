package com.pelnora.mobile110.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelnora.net.HttpClient;

import java.io.File;
import java.io.IOException;

/** Downloads the server's picture code at url to a file, then tells the listener. */
public class VerifyCodeRequest {

    private final String url;
    private final RequestListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VerifyCodeRequest(Context context, String url, RequestListener listener) {
        this.url = url;
        this.listener = listener;
    }

    /** overwrite false keeps a file already at path. */
    public void download(final String path, final boolean overwrite) {
        new Thread(() -> {
            boolean done;
            try {
                File file = new File(path);
                if (overwrite || !file.exists()) {
                    HttpClient.download(HttpClient.newGet(url), file);
                }
                done = true;
            } catch (IOException | IllegalArgumentException e) {
                done = false;
            }
            final boolean ok = done;
            handler.post(() -> {
                if (ok) {
                    listener.onComplete(path);
                } else {
                    listener.onError();
                }
            });
        }).start();
    }
}
