/*
 * Supplies the listener that FileDownloader needs on each task, with every progress, error and
 * pause callback left empty. NavigationUtil.downloadApk attaches it and leaves all follow-up work
 * to ApkInstallListener, which it adds as a finish listener.
 */
package com.pelnora.util;

final class DownloadTaskAdapter extends com.liulishuo.filedownloader.FileDownloadListener {
    @Override
    protected void started(com.liulishuo.filedownloader.BaseDownloadTask task) {

    }

    @Override
    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {

    }

    @Override
    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

    }

    @Override
    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {

    }

    @Override
    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }
}
