/*
 * Runs when the APK download started by NavigationUtil.downloadApk finishes. If the saved file
 * exists, it opens the system package installer on it through the application context and clears
 * the stored APK URL. In every case it clears the downloading flag, so another download can start.
 */
package com.pelnora.util;

import android.content.Intent;
import android.net.Uri;

import com.pelnora.application.PelnoRaApp;

import java.io.File;

final class ApkInstallListener implements com.liulishuo.filedownloader.BaseDownloadTask.FinishListener {
    final File apkFile;
    final String apkPath;

    ApkInstallListener(File apkFile, String apkPath) {
        this.apkFile = apkFile;
        this.apkPath = apkPath;
    }

    @Override
    public void over(com.liulishuo.filedownloader.BaseDownloadTask task) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (apkFile.exists()) {
            intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            PelnoRaApp.getInstance().startActivity(intent);
            // The URL is cleared only after the installer has been launched, so a stored URL that
            // is not empty still marks an update that was never installed.
            PreferenceStore.setApkUrl("");
        }
        NavigationUtil.downloading = false;
    }
}
