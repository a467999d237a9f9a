/*
 * Receives download-manager callbacks and turns them into DownloadTaskEvents calls, sending tasks
 * flagged as external to the external variants. When a download completes, dispatchCompleted uses
 * the action type to decide whether to queue an install with PackageMonitor. installApk first runs
 * checkInstallConflict, which shows a bottom overlay dialog instead when the installed copy
 * conflicts. Confirming that dialog queues a reinstall task. Deleting a task that belongs to an
 * installed app's pending update clears that app's update state.
 */
package com.pp.sdk.ui.download;

import android.view.View;

import com.pp.sdk.bean.PPLocalAppBean;
import com.pp.sdk.bean.PPUpdateAppBean;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.listeners.RPPOnDTaskChangedListener;
import com.pp.sdk.downloader.listeners.RPPOnDTaskListener;
import com.pp.sdk.downloader.manager.RPPDTaskTools;
import com.pp.sdk.downloader.tag.RPPDErrTag;
import com.pp.sdk.downloader.tag.RPPDResTypeTag;
import com.pp.sdk.foundation.module.ModuleInit;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.foundation.pm.PackageStats;
import com.pp.sdk.main.MainThreadHelper;
import com.pp.sdk.ui.inform.BottomOverlay;
import com.pp.sdk.ui.inform.InformView;

import java.util.List;

/**
 * 下载任务监听
 */
public class DownloadTaskListener implements RPPOnDTaskListener, RPPOnDTaskChangedListener ,RPPDErrTag , RPPDResTypeTag {

	/**
	 * 已完成则安装
	 * 
	 * @param task 下载任务信息
	 */
	public static void dispatchCompleted(RPPDTaskInfo task) {
		// Action type 1 always goes to installApk. Types 0, 7 and 8 do so only when module 6 or 15
		// is enabled. Type 5 shows the uninstall-first dialog with no install attempt, and any
		// other type does nothing.
		switch (task.getActionType()) {
		case 1:
			installApk(task);
			break;
		case 0:
		case 7:
		case 8: {
			if (ModuleInit.getInstance().isEnabled(6)
					|| ModuleInit.getInstance().isEnabled(15)) {
				installApk(task);
			}
		}
			break;
		case 5:
			showInformDialog(task ,"安装正版应用前需要卸载掉盗版应用");
			break;
		default:
			break;
		}
	}
	
	/**
	 * 显示提示对话框
	 * @param task 下载任务信息
	 * @param content 内容
	 */
	private static void showInformDialog(final RPPDTaskInfo task ,String content){
		final InformView informView = new InformView(MainThreadHelper.getAppContext());
		// Any click hides the overlay; only the OK button queues a reinstall task, which is built
		// from the task's local path.
		informView.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BottomOverlay.getInstance(MainThreadHelper.getAppContext()).hide(informView);
				if (v == informView.getOkButton()) {
					PackageMonitor.getInstance().addTask(
							PackageStats.createReinstallTask(task.getUniqueId(),
									task.getPackageName(),
									task.getShowName(),
									task.getLocalPath(),
									task.getVersionName(),
									task.getVersionCode(), 
									task.getDUrl(),
									task.getResId(),
									task.getResType()));
				}
			}
		});
		informView.setTvContent(content);
		BottomOverlay.getInstance(MainThreadHelper.getAppContext()).show(informView);
	}
	
	/**
	 * 安装apk, 存在冲突不安装
	 * @param task 下载任务信息
	 */
	private static void installApk(RPPDTaskInfo task) {
		// Non-APK downloads are not installed here. The install task uses the real local APK path,
		// not the path that the reinstall task uses.
		if (task.isApkFile()) {
			if(checkInstallConflict(task)){
				PackageMonitor.getInstance().addTask(
						PackageStats.createInstallTask(
								task.getUniqueId(),
								task.getPackageName(),
								task.getShowName(),
								task.getRealLocalApkPath(),
								task.getVersionName(),
								task.getVersionCode(), 
								task.getDUrl(),
								task.getResId(),
								task.getResType()));
			}
		}
	}
	
	/**
	 * 安装apk前, 进行冲突检测
	 * @param task 下载任务信息
	 * @return 是否安装
	 */
	private static boolean checkInstallConflict(RPPDTaskInfo task){
		// No installed copy means no conflict. An installed copy conflicts when its update bean
		// has detectFlag 1, or when its versionCode is higher than the download's (for example
		// installed 20, download 18); an equal version passes. On a conflict the dialog is shown
		// and false stops the install.
		PPLocalAppBean localAppBean = PackageMonitor.getInstance().getLocalAppBean(task.getPackageName());
		if (localAppBean != null) {
			PPUpdateAppBean updateBean = localAppBean.getUpdateBean();
			String content = null;
			if (updateBean != null && updateBean.detectFlag == 1) {
				content = "安装正版应用前需要卸载掉盗版应用";
			} else if (localAppBean.versionCode > task.getVersionCode()) {
				content = "安装历史版本需要卸载掉当前版本";
			}
			if(content != null){
				showInformDialog(task ,content);
				return false ;
			}
		}
		return true ;
	}

	@Override
	public boolean onDTaskAdded(RPPDTaskInfo task, int port) {
		if(task.isExternalDTask()){
			DownloadTaskEvents.onExternalTaskAdded(task);
		}else {
			DownloadTaskEvents.onTaskAdded(task);
		}
		return true;
	}

	@Override
	public void onDTaskDSizeChanged(RPPDTaskInfo task, float downloadSize, float totalSize) {
		//第一次状态变为下载中
		if(downloadSize == 0 && totalSize > 0){
			if(task.isExternalDTask() && task.getResId()!= -2){
				DownloadTaskEvents.onExternalDownloadStarted(task);
				return;
			}else if(task.isApkFile()){
				DownloadTaskEvents.onDownloadStarted(task);
			}else{
				return	;
			}
		}
		// Only non-external APK tasks report progress full, and only when the total is 100 and the
		// downloaded size is below it.
		if(downloadSize < 100 && totalSize == 100){
			if (!task.isExternalDTask() && task.isApkFile() ) {
				DownloadTaskEvents.onDownloadProgressFull(task);
			}
		}
	}

	@Override
	public void onDTaskStateChanged(RPPDTaskInfo task) {
		// State 4 reports completion and state 5 failure; other states are ignored.
		switch (task.getState()) {
        case 4:
            DownloadTaskEvents.onTaskCompleted(task);
            break;
        case 5:
            DownloadTaskEvents.onTaskFailed(task);
            break;
        default:
            break;
        }
	}

	@Override
	public boolean onDTaskDeleted(RPPDTaskInfo task, int port) {
		if (task.isExternalDTask()) {
			DownloadTaskEvents.onExternalTaskDeleted(task);
		} else {
			DownloadTaskEvents.onTaskDeleted(task);
		}
		
		// The update state is cleared only when the deleted task is the one recorded in the
		// installed app's update bean, matched by unique id.
		if (RPPDTaskTools.isNeedDeleteDTask(task)) {
			PPLocalAppBean localAppBean = PackageMonitor.getInstance().getLocalAppBean(task.getPackageName());
			if (localAppBean != null && localAppBean.needUpdate()) {
				PPUpdateAppBean updateAppBean = localAppBean.getUpdateBean();
				if (updateAppBean.uniqueId == task.getUniqueId()) {
					// 删除对应的更新下载任务时, 同时更新其更新状态
					PackageMonitor.getInstance().setUpdateState(updateAppBean, false);
				}
			}
		}
		return false;
	}

	@Override
	public boolean onDTaskCompleted(RPPDTaskInfo task) {
		// Install handling starts from this callback, not from onDTaskStateChanged.
		dispatchCompleted(task);
		return true;
	}

	@Override
	public boolean onDTaskErrored(RPPDTaskInfo task) {
		return true;
	}

	@Override
	public void onDTaskInfoChanged(RPPDTaskInfo task) {
	}

	@Override
	public boolean onDTaskListAdded(List<RPPDTaskInfo> tasks, List<RPPDTaskInfo> otherTasks) {
		for (RPPDTaskInfo task : tasks) {
			// Each task is forwarded with port 0; otherTasks is not read.
			onDTaskAdded(task, 0);
		}
		return true;
	}

	@Override
	public boolean onDTaskListDeleted(List<RPPDTaskInfo> task, int port) {
		for (int i = 0; i < task.size(); i ++) {
			RPPDTaskInfo taskInfo = task.get(i);
			// Each deletion goes through onDTaskDeleted, so events and update-state handling are
			// the same as for single deletes.
			onDTaskDeleted(taskInfo, port);
		}
		return false;
	}
}
