package com.pelnora.util;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.pelnora.application.PelnoRaApp;

import java.io.File;

final class LuaLibDownloadListener extends FileDownloadSampleListener {

    final String path;
    final LuaReadyCallback callback;

    LuaLibDownloadListener(String path, LuaReadyCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable throwable) {
        LuaScriptManager.luaSyncing = false;
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        File file = new File(path);
        if (file.exists()) {
            // 将下载的库文件拷贝到应用私有的libs目录
            String dir = PelnoRaApp.a().getDir("libs", Context.MODE_PRIVATE).getAbsolutePath();
            file = new File(dir);
            if (file.exists() || file.mkdirs()) {
                boolean result = FileUtils.copyFile(path, file + LuaScriptManager.LIB_FILE_NAME);
                if (result) {
                    if (LuaScriptManager.pendingUpdate) {
                        LuaScriptManager.updateAvailable = true;
                    }
                    AppLogger.logError("copy success");
                    new File(path).delete();
                    if (callback != null) {
                        callback.onReady();
                    }
                }

                LuaScriptManager.luaSyncing = false;
            }
        }
    }
}
