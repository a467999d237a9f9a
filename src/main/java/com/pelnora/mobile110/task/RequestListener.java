package com.pelnora.mobile110.task;

/** The end of a download (VerifyCodeRequest), on the main thread. */
public interface RequestListener {

    /** The file is at path. */
    void onComplete(String path);

    void onError();
}
