/*
 * Keeps one status notification in step with download tasks and installed packages. start builds a
 * notifier and registers it with the task manager and the package monitor; task adds, deletes,
 * state changes and package changes all rerun the same cascade. The cascade shows running
 * downloads first, then unfinished tasks as paused, then finished tasks whose app is not installed
 * or needs an update, and cancels the notification when all three are empty. A lone task gets a
 * detailed progress notification, several get a count summary, and every notification uses id -4
 * so each replaces the last.
 */
package com.pp.sdk.ui.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pp.sdk.bean.PPLocalAppBean;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.listeners.RPPOnDTaskChangedListener;
import com.pp.sdk.downloader.listeners.RPPOnDTaskListener;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;
import com.pp.sdk.foundation.network.PPNetWorkReceiver;
import com.pp.sdk.foundation.pm.PackageChangeListener;
import com.pp.sdk.foundation.pm.PackageEvent;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.main.TheActivity;

import java.util.List;

public class DownloadNotifier extends PackageChangeListener implements RPPOnDTaskChangedListener, RPPOnDTaskListener {

	private NotificationManager notificationManager;
	private Context context;
	private int smallIconRes;
	/**
	 * Set by each refresh; lets progress callbacks redraw without querying the manager, and only
	 * while exactly one task is downloading.
	 */
	private int downloadingCount;
	
	private Intent createMainIntent() {
		Intent intent=new Intent(context, TheActivity.class);
		// Every notification opens TheActivity through this intent, with extra "target" set to 0.
		intent.putExtra("target",0);
		return intent;
	}
	
	public DownloadNotifier(Context context,int resId){
		this.context=context;
		this.smallIconRes=resId;
		notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	public static void start(Context context,int resId){
		// Each call registers a separate instance; no reference to it is kept here.
		DownloadNotifier notifier=new DownloadNotifier(context, resId);
		RPPDTaskInfoManager.getInstance().registerWholeDTaskChangedListener(notifier);
		RPPDTaskInfoManager.getInstance().registerDTaskListener(0, notifier);
		PackageMonitor.getInstance().addPackageChangeListener(notifier);
	}
	
	private void updateSingleTask(RPPDTaskInfo curTaskInfo){
		if(this.downloadingCount==1){
			// Tasks with resId -2 are skipped, so the notification already posted stays as it was.
			if(curTaskInfo.getResId() != -2){
				//只有一个任务时,才展示进度
				showTaskNotification(curTaskInfo,2);
			}
		}
	}
	
	private void showTaskNotification(RPPDTaskInfo taskInfo,int state) {
		Notification.Builder builder=new Notification.Builder(context);
		String title = null;
		// State 3 titles the task as paused, 4 as not installed, and anything else, including 2,
		// as downloading.
		if(state==3){
			title=String.format("%1$s 已暂停下载", taskInfo.getShowName());
		}else if(state==4){
			title=String.format("%1$s 未安装", taskInfo.getShowName());
		}else{
			//正在下载
			title=String.format("%1$s 正在下载", taskInfo.getShowName());
		}
		builder.setContentTitle(title);
		builder.setTicker(title);
		int progress=0;
		if(taskInfo.getFileSize()>0){
			// For example 512 of 2048 bytes gives 0.25 × 100 = 25; a file size of 0 or -1 leaves
			// 0, and a downloaded size past the file size is clamped to 100 below.
			progress=(int)(taskInfo.getDSize()/(float)taskInfo.getFileSize()*100);
		}
		builder.setProgress(100, progress>100?100:progress, false);
		String dsize=android.text.format.Formatter.formatFileSize(context, taskInfo.getDSize());
		// A file size of 0 reads as waiting to fetch and -1 as unknown; the downloaded size is
		// always shown formatted.
		String fsizebuffer=taskInfo.getFileSize()==0?"等待获取":(taskInfo.getFileSize()==-1?"未知":android.text.format.Formatter.formatFileSize(context, taskInfo.getFileSize()));
		String content=dsize+"/"+fsizebuffer;
		// Only the downloading state adds live detail: a retry count wins over speed, and with no
		// network the text says it is trying to connect. It is also marked ongoing, so the user
		// cannot swipe it away.
		if(state==2){
			//综合考虑网络状态、重试状态和速度
			if (PPNetWorkReceiver.isNetworkAvailable()) {
				if (taskInfo.getCurRetryCnt() > 0) {
					content += "  "+String.format("第%1$d次重试", taskInfo.getCurRetryCnt());
				} else {
					String speed=taskInfo.getSpeed();
					if(!TextUtils.isEmpty(speed)) content +=  "  "+String.format("%1$s/s", speed);
				}
			} else {
				content += "  "+"尝试连接中";
			}
			builder.setOngoing(true);
		}
		builder.setContentText(content);
		builder.setSmallIcon(smallIconRes);
		Intent intent=createMainIntent();
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
		// extras.
		builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT));
		builder.setAutoCancel(true);
		notificationManager.notify(-4, builder.getNotification());
	}
	
	private void showSimpleNotification(String title,String content){
		Notification.Builder builder=new Notification.Builder(context);
		builder.setContentTitle(title);
		builder.setTicker(title);
		
		builder.setContentText(content);
		Intent intent=createMainIntent();
		builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT));
		builder.setSmallIcon(smallIconRes);
		builder.setAutoCancel(true);
		notificationManager.notify(-4, builder.getNotification());
	}
	
	private void refreshDownloadingTasks(){
		List<RPPDTaskInfo> dTasks=RPPDTaskInfoManager.getInstance().getDownloadingDTasks(0);
		this.downloadingCount=dTasks.size();
		if(this.downloadingCount==0){
			refreshPausedTasks();
		}else{
			if (this.downloadingCount == 1) {
				updateSingleTask(dTasks.get(0));
			} else {
				// Several downloads show only a count, e.g. "3个任务 正在下载", with a tap-to-view line.
				showSimpleNotification(String.format("%1$d个任务 正在下载", dTasks.size()), "点击查看");
			}
		}
	}
	
	private void refreshPausedTasks() {
		List<RPPDTaskInfo> uncompletedDTasks=RPPDTaskInfoManager.getInstance().getUnCompletedDTasks(0);
		int count=uncompletedDTasks.size();
		if(count==0){
			refreshUninstalledTasks();
		}else if(count==1){
			RPPDTaskInfo taskInfo=uncompletedDTasks.get(0);
			showTaskNotification(taskInfo, 3);
		}else{
			showSimpleNotification(String.format("%1$d个任务 已暂停下载", count), "点击查看");
		}
	}
	
	private void refreshUninstalledTasks() {
		// Keeps only finished tasks whose app is missing or needs an update, walking backwards so
		// remove(i) never shifts an element not yet visited.
		List<RPPDTaskInfo> completedDTasks=RPPDTaskInfoManager.getInstance().getCompletedDTasks(0);
		// 需要过滤掉已安装的应用(只算所有未安装任务的数量)
		for (int i = completedDTasks.size() - 1; i >= 0; i--) {
			RPPDTaskInfo dTaskInfo = completedDTasks.get(i);
			PPLocalAppBean local = PackageMonitor.getInstance().getLocalAppBean(dTaskInfo.getPackageName());
			if (local != null && !local.needUpdate()) {
				completedDTasks.remove(i);
			}
		}
		
		int count=completedDTasks.size();
		if(count==0){
			// Nothing is left in any group, so the notification is removed.
			notificationManager.cancel(-4);
		}else if(count==1){
			RPPDTaskInfo taskInfo=completedDTasks.get(0);
			showTaskNotification(taskInfo, 4);
		}else{
			showSimpleNotification(String.format("%1$d个任务 未安装",count),"点击查看");
			
		}
	}
	
	@Override
	public void onPackageChanged(PackageEvent event) {
		// An install or removal changes which finished tasks count as not installed, so the whole
		// cascade reruns.
		refreshDownloadingTasks();
	}

	@Override
	public void onPackageEvent(PackageEvent event, int event_kind) {
		
	}

	@Override
	public boolean onDTaskAdded(RPPDTaskInfo task, int dtype) {
		// A task added waiting is already counted as downloading.
		refreshDownloadingTasks();
		return false;
	}

	@Override
	public boolean onDTaskCompleted(RPPDTaskInfo task) {
		return false;
	}

	@Override
	public boolean onDTaskDeleted(RPPDTaskInfo task,
			int dtype) {
		// Cancelled first because the cascade may post nothing, e.g. when the one remaining
		// download has resId -2; without this the deleted task's notification would linger.
		notificationManager.cancel(-4);
		refreshDownloadingTasks();
		return false;
	}

	@Override
	public boolean onDTaskErrored(RPPDTaskInfo curTask) {
		return false;
	}

	@Override
	public void onDTaskDSizeChanged(RPPDTaskInfo task,float per_init, float cur) {
		// Silent tasks never touch the notification; others redraw only if the cached count from
		// the last refresh is 1.
		if (!task.isSilentTask()) {
			// 只有非静默任务才考虑DSize的改变
			updateSingleTask(task);
		}
	}

	@Override
	public void onDTaskInfoChanged(RPPDTaskInfo task) {
		
	}

	@Override
	public void onDTaskStateChanged(RPPDTaskInfo toUpdate) {
		// A state change can move a task between the downloading, paused and finished groups, so
		// the cascade reruns.
		refreshDownloadingTasks();
	}

	@Override
	public boolean onDTaskListAdded(List<RPPDTaskInfo> curTask,
			List<RPPDTaskInfo> changeTask) {
		return false;
	}

	@Override
	public boolean onDTaskListDeleted(List<RPPDTaskInfo> curTask, int dtype) {
		// Same as a single delete: clear first, then rebuild from what remains.
		notificationManager.cancel(-4);
		refreshDownloadingTasks();
		return false;
	}
	
}
