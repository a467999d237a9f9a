/*
 * Concrete bootstrap that wires the SDK's download and package-monitoring listeners. During
 * AppBase.bootstrap, onInit queues module init and storage cleanup on the thread pool. Outside the
 * download process, onCreateBase then stores the context for MainThreadHelper, registers the
 * listeners and starts the notifier and the package monitor. Activities report themselves through
 * setCurrentActivity and scheduleRelease, which share the static currentActivity and the
 * releaseTask field.
 */
package com.pp.sdk.main;

import android.app.Activity;
import android.content.Context;

import com.pp.sdk.common.StorageCleaner;
import com.pp.sdk.core.boot.SdkBootstrap;
import com.pp.sdk.core.callback.InitCallback;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;
import com.pp.sdk.foundation.bitmap.ReportHelper;
import com.pp.sdk.foundation.module.ModuleInit;
import com.pp.sdk.foundation.pm.PackageChangeListener;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.foundation.thread.ThreadPool;
import com.pp.sdk.ui.download.DownloadNotifier;
import com.pp.sdk.ui.download.DownloadTaskListener;
import com.pp.sdk.ui.download.FeedbackTaskListener;

public class AppBootstrap extends AppBase {
    private static Activity currentActivity;
    Runnable releaseTask;

    @Override
    public void onPrepare() {
        ReportHelper.report();
        SdkBootstrap.start();
    }

    public void setCurrentActivity(Activity activity) {
        AppBootstrap.currentActivity = activity;
    }

    @Override
    protected void onCreateBase(Context context) {
        super.onCreateBase(context);
        MainThreadHelper.setAppContext(context);

        System.currentTimeMillis();
        DownloadTaskListener downloadTaskListener = new DownloadTaskListener();
        // One listener instance is registered for the task keys 2, 5, 6 and 3 and for whole-list
        // changes, so it receives all of these events.
        RPPDTaskInfoManager.getInstance().registerDTaskListener(2, downloadTaskListener);
        RPPDTaskInfoManager.getInstance().registerDTaskListener(5, downloadTaskListener);
        RPPDTaskInfoManager.getInstance().registerDTaskListener(6, downloadTaskListener);
        RPPDTaskInfoManager.getInstance().registerDTaskListener(3, downloadTaskListener);
        RPPDTaskInfoManager.getInstance().registerWholeDTaskChangedListener(downloadTaskListener);

        FeedbackTaskListener fedbackDownloadTaskListener = new FeedbackTaskListener();
        RPPDTaskInfoManager.getInstance().registerDTaskListener(2,
                fedbackDownloadTaskListener);


        // the notification of the downloads, which opens the download list
        DownloadNotifier.start(context, android.R.drawable.stat_sys_download);

        PackageChangeListener packageChangeListener = new PackageChangeListener();
        PackageMonitor.getInstance().addPackageChangeListener(packageChangeListener);
        PackageMonitor.getInstance().startMonitoring(true, new InitCallback());
    }

    public void scheduleRelease(final Activity activity) {
        // Only the activity last passed to setCurrentActivity can schedule; stopping an older
        // activity does nothing. Any pending task is removed first, so repeated stops leave one
        // task, which calls onPrepare through ReleaseTask 2000 ms after the latest stop.
        if (activity == currentActivity) {
            if (releaseTask != null) {
                MainThreadHelper.removeFromMain(releaseTask);
            }

            // run the release task after a delay
            releaseTask = new ReleaseTask(this);
            MainThreadHelper.postDelayedToMain(releaseTask, 2000);
        }
    }

    @Override
    protected void onInit(final Context context) {
        super.onInit(context);
        // Runs off the calling thread, so module init and cleanup may still be in progress while
        // bootstrap continues into onCreateBase.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ModuleInit.init();
                StorageCleaner.clean(context);
            }
        });
    }

}
