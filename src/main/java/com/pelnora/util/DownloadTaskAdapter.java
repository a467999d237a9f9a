package com.pelnora.util;

final class DownloadTaskAdapter extends com.liulishuo.filedownloader.t {
    @Override
    protected void b(com.liulishuo.filedownloader.a_2 task) {

    }

    @Override
    protected void c(com.liulishuo.filedownloader.a_2 task) {

    }

    @Override
    protected void b(com.liulishuo.filedownloader.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void a(com.liulishuo.filedownloader.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void d(com.liulishuo.filedownloader.a_2 task) {

    }

    @Override
    protected void a(com.liulishuo.filedownloader.a_2 task, Throwable e) {

    }

    @Override
    protected void c(com.liulishuo.filedownloader.a_2 task, int soFarBytes, int totalBytes) {

    }
}
