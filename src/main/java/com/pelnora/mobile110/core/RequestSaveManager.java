package com.pelnora.mobile110.core;

import com.pelnora.application.PelnoRaApp;

import java.io.File;

/**
 * Where requests that must not be lost (RequestSaveModel) are kept until the server has them.
 */
public class RequestSaveManager {

    /** 未完成请求的保存目录, ending with a separator */
    public static final String REQUEST_SAVE_DIR =
            PelnoRaApp.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "saved_requests" + File.separator;
}
