/*
 * Turns a download task's unique id into an action: installing a finished APK, resuming,
 * restarting or deleting a task, or launching an installed app. installDownloadedApp,
 * resolveTaskState and showRedownloadDialog look the task up in RPPDTaskInfoManager by that id,
 * then either drive RPPDServiceManager directly or show a bottom overlay whose OK button does so.
 * When a file is missing or damaged, both installDownloadedApp and resolveTaskState fall back to
 * showRedownloadDialog, which rebuilds the task under the same id. The methods are static and keep
 * no state; overlays are built on the application context from MainThreadHelper, not the passed
 * context.
 */
package com.pp.sdk.ajs;

import android.content.Context;
import android.view.View;

import com.pp.sdk.downloader.db.RPPSharedPref;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.manager.RPPDServiceManager;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;
import com.pp.sdk.downloader.manager.RPPDTaskTools;
import com.pp.sdk.foundation.util.FileUtil;
import com.pp.sdk.foundation.util.StorageHelper;
import com.pp.sdk.foundation.util.AppUtil;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.foundation.pm.PackageStats;
import com.pp.sdk.main.MainThreadHelper;
import com.pp.sdk.ui.download.DTaskHelper;
import com.pp.sdk.ui.inform.BottomOverlay;
import com.pp.sdk.ui.inform.InformView;
import com.pp.sdk.ui.inform.ToastUtil;

public class DownloadTaskHelper {
    /**
     * Returns true only when the task record exists and its APK passes both checks, which means an
     * install task was queued with PackageMonitor. An id with no record returns false with no
     * prompt; a missing or invalid file returns false after offering a redownload.
     */
    public static boolean installDownloadedApp(Context context,
                                               long taskId) {
        RPPDTaskInfo task = RPPDTaskInfoManager.getInstance()
                .getDTaskInfoByUniqueId(taskId);
        if (task == null) {
            return false;
        }

        String apkPath = task.getRealLocalApkPath();

        // Existence is tested first, so a missing file gets the "file lost" prompt; only a file
        // that is present but fails isValidApk gets the "corrupted data" prompt.
        if (!FileUtil.exists(apkPath)) {
            // 下载文件已丢失,需要重新下载吗?
            showRedownloadDialog(context, "该下载文件已丢失,需要重新下载吗?", taskId);
            return false;
        }

        if (!AppUtil
                .isValidApk(context, apkPath)) {
            showRedownloadDialog(context, "网络数据异常,下载资源已损坏,需要重新下载吗?", taskId);
            return false;
        }

        // The install task is keyed by the same taskId and copies the package, version, URL and
        // resource fields from the download record.
        PackageMonitor.getInstance()
                .addTask(
                        PackageStats.createInstallTask(
                                taskId,
                                task.getPackageName(),
                                task.getShowName(),
                                task.getRealLocalApkPath(),
                                task.getVersionName(),
                                task.getVersionCode(),
                                task.getDUrl(),
                                task.getResId(),
                                task.getResType()));

        return true;
    }

    /**
     * Returns the result of AppUtil.launchApp unchanged; a failed launch additionally shows a
     * toast, which is the only feedback the user gets.
     */
    public static boolean openApp(Context context, String packageName) {
        boolean open = AppUtil
                .launchApp(context, packageName);

        if (open) {
            return true;
        } else {
            ToastUtil.show("打开应用失败");
            return false;
        }
    }

    /**
     * Decides how to continue a task and returns a code for the path taken: 5 no record, 1 task
     * deleted, 2 task restarted from scratch, 3 stopped at the wifi-only dialog, 4 temp file lost
     * and redownload offered, 0 either a network or storage tip was shown or the task was started.
     * The delete and retry checks come before any network check, so those tasks are handled even
     * offline.
     */
    public static byte resolveTaskState(Context context, long uniqueId) {
        int realState = 1;
        RPPDTaskInfo task = RPPDTaskInfoManager.getInstance()
                .getDTaskInfoByUniqueId(uniqueId);

        if (task == null) {
            return 5;
        } else if (RPPDTaskTools.isNeedDeleteDTask(task)) {
            RPPDServiceManager.getInstance().deleteDTask(uniqueId, true);
            realState = 1;
        } else if (RPPDTaskTools.isNeedRetryDTask(task)) {
            // A retry rebuilds the task info from the stored record under the same uniqueId and
            // restarts it as a new task instead of resuming the old one.
            RPPDTaskInfo info = RPPDTaskTools
                    .createPPDTaskInfo(uniqueId,
                            task.getDUrl(), task.getIconUrl(),
                            task.getShowName(), task.getResType(),
                            task.getResId(), task.getVersionName(),
                            task.getVersionCode(), task.getPackageName());
            RPPDServiceManager.getInstance().restartNewDTask(info);
            realState = 2;
        } else {
            int netState = RPPDTaskTools.checkNetworkState(task);
            // Wifi-only is checked before storage, so netState 2 with the setting on always shows
            // the dialog and returns 3, even when storage is unavailable.
            if (netState == 2
                    && RPPSharedPref.getInstance(context)
                    .isWifiOnly()) {
                // wifi only 拦截
                showMobileNetworkDialog(context, uniqueId);
                realState = 3;
                return (byte) realState;
            }

            // 检测 sdcard 和 网络状态
            int res = 3;
            // res becomes the network state only when storage is available and stays 3 otherwise.
            // Only -1 lets the task go on; for example, unavailable storage gives res 3, the toast
            // shows getNetworkStateTip(3) and 0 is returned without starting anything.
            if (StorageHelper.isStorageAvailable()) {
                res = netState;
            }

            if (res != -1) {
                String errTip = DTaskHelper.getNetworkStateTip(res);
                ToastUtil.show(errTip);
                realState = 0;
                return (byte) realState;
            }

            // A missing temp file only matters once a file size is known (greater than 0); with
            // size 0 the missing file is ignored and the task is started.
            if (!FileUtil.exists(task.getTmpDPath())/* 临时文件丢失 */
                    && task.getFileSize() > 0) {
                showRedownloadDialog(context, "该下载文件已丢失,需要重新下载吗?",
                        uniqueId);
                realState = 4;
                return (byte) realState;
            }
            RPPDServiceManager.getInstance().startDTask(uniqueId);
            realState = 0;
        }
        return (byte) realState;
    }

    /**
     * Either button hides the overlay; only the OK button turns wifi-only off through
     * RPPDServiceManager, and nothing in this method starts the task.
     */
    public static void showMobileNetworkDialog(Context context, final long taskId) {
        final InformView informView = new InformView(MainThreadHelper.getAppContext());
        informView.setClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BottomOverlay.getInstance(MainThreadHelper.getAppContext()).hide(informView);
                if (v == informView.getOkButton()) {
                    // 设置wifi only 为 false.
                    RPPDServiceManager.getInstance().setWifiOnly(false, true, false);
                }
            }
        });

        informView.setTvContent("当前为2G/3G/4G网络，下载将产生流量");
        informView.setTvBtnOk("点击继续");
        informView.setTvBtnCancel("稍后下载");
        BottomOverlay.getInstance(MainThreadHelper.getAppContext()).show(informView);
    }

    /**
     * Shows content in an overlay whose OK button restarts the task; either button hides the
     * overlay first.
     */
    public static void showRedownloadDialog(Context context, String content,
                                            final long uniqueId) {
        final InformView informView = new InformView(MainThreadHelper.getAppContext());
        informView.setClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BottomOverlay.getInstance(MainThreadHelper.getAppContext()).hide(informView);
                if (v == informView.getOkButton()) {
                    // 重新下载
                    RPPDTaskInfo task =
                            RPPDTaskInfoManager.getInstance()
                                    .getDTaskInfoByUniqueId(uniqueId);

                    if (task != null) {
                        RPPDTaskInfo info = RPPDTaskTools
                                .createPPDTaskInfo(uniqueId,
                                        task.getDUrl(), task.getIconUrl(),
                                        task.getShowName(), task.getResType(),
                                        task.getResId(), task.getVersionName(),
                                        task.getVersionCode(), task.getPackageName());
                        RPPDServiceManager.getInstance().restartNewDTask(info);
                    }
                }
            }
        });
        informView.setTvContent(content);
        BottomOverlay.getInstance(MainThreadHelper.getAppContext()).show(informView);
    }
}
