package com.pp.sdk.downloader.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pp.sdk.downloader.bean.SegmentInfo;
import com.pp.sdk.downloader.db.RPPSharedPref;
import com.pp.sdk.downloader.db.SegmentDao;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.listeners.RPPOnDTaskEventDispatchListener$RPPDEventTag;
import com.pp.sdk.downloader.tag.RPPDErrTag;
import com.pp.sdk.downloader.tag.RPPDStateTag;
import com.pp.sdk.foundation.network.NetworkUtil;
import com.pp.sdk.main.MainThreadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载进程中执行任务操作并调度下载. 操作都在主线程调用, 每个下载在自己的线程, 结果再回到主线程
 */
public class TaskController implements RPPDStateTag, RPPDErrTag, RPPOnDTaskEventDispatchListener$RPPDEventTag {
	private static TaskController instance;

	/** 网络出错时的重试次数 */
	private static final int MAX_RETRY = 3;
	/** 进度回调的最小间隔 */
	private static final long PROGRESS_INTERVAL = 500;

	private final Map<Long, Downloader> running = new HashMap<Long, Downloader>();
	private final Context context;
	private int maxTask;

	private TaskController() {
		context = MainThreadHelper.getAppContext();
		maxTask = RPPSharedPref.getInstance(context).getMaxTask();
	}

	public static TaskController getInstance() {
		if (instance == null) {
			synchronized (TaskController.class) {
				if (instance == null) {
					instance = new TaskController();
				}
			}
		}
		return instance;
	}

	private TaskManager manager() {
		return TaskManager.getInstance();
	}

	/** 同时下载的最大任务数 */
	public void applyType(int maxTaskCount) {
		maxTask = maxTaskCount;
		RPPSharedPref.getInstance(context).setMaxTask(maxTaskCount);
		schedule();
	}

	public void pauseAll() {
		for (RPPDTaskInfo info : manager().getTasks()) {
			if (info.isDownloading()) {
				stop(info);
			}
		}
	}

	public void addTasks(List<RPPDTaskInfo> tasks) {
		List<RPPDTaskInfo> added = new ArrayList<RPPDTaskInfo>();
		for (RPPDTaskInfo task : tasks) {
			RPPDTaskInfo info = prepareNew(task);
			if (info != null) {
				added.add(info);
			}
		}
		if (!added.isEmpty()) {
			manager().notifyListAdded(added, new ArrayList<RPPDTaskInfo>());
			schedule();
		}
	}

	/** 批量暂停 */
	public void deleteTasks(List<RPPDTaskInfo> tasks) {
		for (RPPDTaskInfo task : tasks) {
			RPPDTaskInfo info = manager().get(task.getUniqueId());
			if (info != null && info.isDownloading()) {
				stop(info);
			}
		}
		schedule();
	}

	public void startTask(long taskId) {
		RPPDTaskInfo info = manager().get(taskId);
		if (info == null || info.isCompleted() || info.isDownloading()) {
			return;
		}
		info.setState(D_STATE_WAITING);
		info.setErrCode(D_ERR_NONE);
		info.setCurRetryCnt(0);
		manager().save(info);
		manager().notifyStateChanged(info);
		schedule();
	}

	public void stopTask(long taskId) {
		RPPDTaskInfo info = manager().get(taskId);
		if (info != null && info.isDownloading()) {
			stop(info);
			schedule();
		}
	}

	public void restartTask(long taskId) {
		startTask(taskId);
	}

	/** 调整任务是否不受最大任务数限制 */
	public void deleteTask(long taskId, boolean outsideSchedule) {
		RPPDTaskInfo info = manager().get(taskId);
		if (info != null) {
			info.setFlag(RPPDTaskInfo.FLAG_OUTSIDE_SCHEDULE, outsideSchedule);
			manager().save(info);
			schedule();
		}
	}

	public void addTask(RPPDTaskInfo task) {
		RPPDTaskInfo info = prepareNew(task);
		if (info != null) {
			manager().notifyAdded(info, 3);
			schedule();
		}
	}

	/** 丢弃原有的下载, 以新的任务信息重新下载 */
	public void updateTask(RPPDTaskInfo task) {
		RPPDTaskInfo old = manager().get(task.getUniqueId());
		if (old != null) {
			cancel(old.getUniqueId());
			deleteFiles(old);
			manager().remove(old.getUniqueId());
		}
		RPPDTaskInfo info = prepareNew(task);
		if (info != null) {
			manager().notifyAdded(info, 5);
			schedule();
		}
	}

	public void replaceTask(long taskId, RPPDTaskInfo newTask) {
		RPPDTaskInfo old = manager().get(taskId);
		if (old != null && !old.isDownloading()) {
			int state = old.getState();
			old.resetDTaskInfo(newTask);
			old.setUniqueId(taskId);
			old.setState(state);
			manager().save(old);
			manager().notifyInfoChanged(old);
		}
	}

	/** 修改任务的来源类型 */
	public void setTaskTag(long taskId, int sourceType) {
		RPPDTaskInfo info = manager().get(taskId);
		if (info != null) {
			info.setSourceType(sourceType);
			manager().save(info);
			manager().notifyInfoChanged(info);
		}
	}

	public void setNetworkOptions(boolean wifiOnly, boolean notified, boolean resume) {
		RPPSharedPref.getInstance(context).setWifiOnly(wifiOnly, notified, resume);
		if (!wifiOnly) {
			// 因为仅wifi而出错的任务继续下载
			for (RPPDTaskInfo info : manager().getTasks()) {
				if (info.isError() && info.getErrCode() == D_ERR_2G3G) {
					startTask(info.getUniqueId());
				}
			}
		}
	}

	/** 删除任务 */
	public void setTaskStatus(long taskId, int reason, boolean deleteFile) {
		RPPDTaskInfo info = remove(taskId, deleteFile);
		if (info != null) {
			manager().notifyDeleted(info, reason);
			schedule();
		}
	}

	/** 批量删除任务 */
	public void setTasksTag(List<RPPDTaskInfo> tasks, int reason, boolean deleteFile) {
		List<RPPDTaskInfo> removed = new ArrayList<RPPDTaskInfo>();
		for (RPPDTaskInfo task : tasks) {
			RPPDTaskInfo info = remove(task.getUniqueId(), deleteFile);
			if (info != null) {
				removed.add(info);
			}
		}
		if (!removed.isEmpty()) {
			manager().notifyListDeleted(removed, reason);
			schedule();
		}
	}

	/** 恢复调用方保存的任务, 已有的任务不变 */
	public void updateTaskUrls(List<RPPDTaskInfo> tasks, List<String> tags) {
		List<RPPDTaskInfo> added = new ArrayList<RPPDTaskInfo>();
		for (RPPDTaskInfo task : tasks) {
			if (manager().get(task.getUniqueId()) == null) {
				RPPDTaskInfo info = task.copy();
				if (!info.isCompleted()) {
					info.setState(D_STATE_STOPPED);
				}
				manager().put(info);
				added.add(info);
			}
		}
		if (!added.isEmpty()) {
			manager().notifyListAdded(added, new ArrayList<RPPDTaskInfo>());
		}
	}

	private RPPDTaskInfo prepareNew(RPPDTaskInfo task) {
		if (task == null || TextUtils.isEmpty(task.getDUrl())) {
			return null;
		}
		RPPDTaskInfo old = manager().get(task.getUniqueId());
		if (old != null && old.isDownloading()) {
			return null;
		}
		if (old != null) {
			cancel(old.getUniqueId());
		}
		RPPDTaskInfo info = task.copy();
		info.setState(D_STATE_WAITING);
		info.setErrCode(D_ERR_NONE);
		info.setCurRetryCnt(0);
		info.setDSize(0);
		info.setFileSize(0);
		info.setSpeedValue(0);
		info.setFlag(RPPDTaskInfo.FLAG_FIRST_COMPLETED, false);
		if (info.getTime() == 0) {
			info.setTime(System.currentTimeMillis());
		}
		if (TextUtils.isEmpty(info.getLocalPath())) {
			info.setLocalPath(new File(getDownloadDir(), createFileName(info)).getAbsolutePath());
		}
		new File(info.getTmpDPath()).delete();
		SegmentDao.getInstance(context).deleteSegmentsByTask(info.getUniqueId());
		manager().put(info);
		return info;
	}

	private File getDownloadDir() {
		File dir = context.getExternalFilesDir("download");
		if (dir == null) {
			dir = new File(context.getFilesDir(), "download");
		}
		dir.mkdirs();
		return dir;
	}

	private static String createFileName(RPPDTaskInfo info) {
		String name = !TextUtils.isEmpty(info.getPackageName()) ? info.getPackageName() : "res" + info.getResId();
		name = name.replaceAll("[^\\w.-]", "_") + "_" + info.getVersionCode();
		return name + (info.isApkFile() ? ".apk" : ".zip");
	}

	private RPPDTaskInfo remove(long taskId, boolean deleteFile) {
		cancel(taskId);
		RPPDTaskInfo info = manager().remove(taskId);
		if (info != null) {
			SegmentDao.getInstance(context).deleteSegmentsByTask(taskId);
			new File(info.getTmpDPath()).delete();
			if (deleteFile) {
				deleteFiles(info);
			}
			info.setState(D_STATE_DELETED);
		}
		return info;
	}

	private static void deleteFiles(RPPDTaskInfo info) {
		if (info.getLocalPath() != null) {
			new File(info.getLocalPath()).delete();
			new File(info.getTmpDPath()).delete();
		}
	}

	private void stop(RPPDTaskInfo info) {
		cancel(info.getUniqueId());
		info.setState(D_STATE_STOPPED);
		info.setSpeedValue(0);
		manager().save(info);
		manager().notifyStateChanged(info);
	}

	private void cancel(long taskId) {
		Downloader downloader = running.remove(taskId);
		if (downloader != null) {
			downloader.cancelled = true;
			if (running.isEmpty()) {
				manager().notifyEvent(D_EVENT_DOWNLOADER_IDLE, new Bundle());
			}
		}
	}

	/**
	 * 按创建顺序启动等待中的任务, 不超过最大任务数. 不受限制的任务直接启动
	 */
	void schedule() {
		for (RPPDTaskInfo info : manager().getTasks()) {
			if (info.getState() != D_STATE_WAITING || running.containsKey(info.getUniqueId())) {
				continue;
			}
			if (running.size() >= maxTask && !info.hasFlag(RPPDTaskInfo.FLAG_OUTSIDE_SCHEDULE)) {
				continue;
			}
			int netErr = checkNetwork(info);
			if (netErr != D_ERR_NONE) {
				fail(info, netErr);
				continue;
			}
			if (running.isEmpty()) {
				manager().notifyEvent(D_EVENT_DOWNLOADER_BUSY, new Bundle());
			}
			Downloader downloader = new Downloader(info);
			running.put(info.getUniqueId(), downloader);
			info.setState(D_STATE_DOWNLOADING);
			manager().save(info);
			manager().notifyStateChanged(info);
			new Thread(downloader, "rppd-" + info.getUniqueId()).start();
		}
	}

	private int checkNetwork(RPPDTaskInfo info) {
		if (!NetworkUtil.isNetworkAvailable(context)) {
			return D_ERR_NO_NETWORK;
		}
		if (RPPSharedPref.getInstance(context).isWifiOnly() && NetworkUtil.isMobileNetwork(context)
				&& !info.isSilentTask()) {
			return D_ERR_2G3G;
		}
		return D_ERR_NONE;
	}

	private void fail(RPPDTaskInfo info, int errCode) {
		info.setState(D_STATE_ERROR);
		info.setErrCode(errCode);
		info.setSpeedValue(0);
		manager().save(info);
		manager().notifyStateChanged(info);
	}

	/** 下载线程的结果在主线程处理, 已取消的下载不再改任务 */
	private boolean isCurrent(Downloader downloader) {
		return !downloader.cancelled && running.get(downloader.uniqueId) == downloader;
	}

	void onProgress(final Downloader downloader, final long dSize, final long fileSize, final long speed,
			final int retry) {
		MainThreadHelper.postToMain(new Runnable() {
			@Override
			public void run() {
				RPPDTaskInfo info = manager().get(downloader.uniqueId);
				if (info != null && isCurrent(downloader)) {
					info.setDSize(dSize);
					info.setFileSize(fileSize);
					info.setSpeedValue(speed);
					if (info.getCurRetryCnt() != retry) {
						info.setCurRetryCnt(retry);
						manager().notifyInfoChanged(info);
					}
					manager().notifyDSizeChanged(info);
				}
			}
		});
	}

	void onFinished(final Downloader downloader, final int errCode, final boolean notBpSupport) {
		MainThreadHelper.postToMain(new Runnable() {
			@Override
			public void run() {
				RPPDTaskInfo info = manager().get(downloader.uniqueId);
				if (info == null || !isCurrent(downloader)) {
					return;
				}
				running.remove(downloader.uniqueId);
				info.setFlag(RPPDTaskInfo.FLAG_NOT_BP_SUPPORT, notBpSupport);
				if (errCode == D_ERR_NONE) {
					info.setDSize(downloader.dSize);
					info.setFileSize(downloader.dSize);
					info.setSpeedValue(0);
					info.setCurRetryCnt(0);
					info.setState(D_STATE_COMPLETED);
					info.setFlag(RPPDTaskInfo.FLAG_FIRST_COMPLETED, true);
					manager().save(info);
					manager().notifyDSizeChanged(info);
					manager().notifyStateChanged(info);
				} else {
					fail(info, errCode);
				}
				if (running.isEmpty()) {
					manager().notifyEvent(D_EVENT_DOWNLOADER_IDLE, new Bundle());
				}
				schedule();
			}
		});
	}

	/**
	 * 一个任务的下载: 断点续传写入临时文件, 完成后改名为目标文件. 进度记在片段表里
	 */
	class Downloader implements Runnable {
		final long uniqueId;
		final String url;
		final File tmpFile;
		final File targetFile;
		final boolean bpSupported;
		volatile boolean cancelled;
		long dSize;

		Downloader(RPPDTaskInfo info) {
			uniqueId = info.getUniqueId();
			url = info.getDUrl();
			tmpFile = new File(info.getTmpDPath());
			targetFile = new File(info.getLocalPath());
			bpSupported = !info.isNotBpSupport();
		}

		@Override
		public void run() {
			// 同一任务的下载线程依次执行, 旧线程退出后新线程才读写临时文件和片段表
			synchronized (tmpFile.getAbsolutePath().intern()) {
				runLocked();
			}
		}

		private void runLocked() {
			int retry = 0;
			boolean notBpSupport = !bpSupported;
			while (true) {
				try {
					int result = download(retry);
					if (result == -2) {
						notBpSupport = true;
						result = D_ERR_NONE;
					}
					if (cancelled) {
						return;
					}
					if (result == D_ERR_NONE) {
						if (targetFile.exists()) {
							targetFile.delete();
						}
						if (!tmpFile.renameTo(targetFile)) {
							onFinished(this, D_ERR_SDCARD, notBpSupport);
							return;
						}
						SegmentDao.getInstance(context).deleteSegmentsByTask(uniqueId);
					}
					onFinished(this, result, notBpSupport);
					return;
				} catch (IOException e) {
					if (cancelled) {
						return;
					}
					String msg = e.getMessage();
					if (msg != null && (msg.contains("ENOSPC") || msg.contains("No space"))) {
						onFinished(this, D_ERR_NO_SPACE, notBpSupport);
						return;
					}
					if (++retry > MAX_RETRY || !NetworkUtil.isNetworkAvailable(context)) {
						onFinished(this, NetworkUtil.isNetworkAvailable(context) ? D_ERR_NETWORK : D_ERR_NO_NETWORK,
								notBpSupport);
						return;
					}
					try {
						Thread.sleep(1000L * retry);
					} catch (InterruptedException ignored) {
					}
				}
			}
		}

		/**
		 * @return 错误码, -2表示完成但服务器不支持断点续传
		 */
		private int download(int retry) throws IOException {
			File dir = tmpFile.getParentFile();
			if (dir != null && !dir.exists() && !dir.mkdirs()) {
				return D_ERR_SDCARD;
			}
			SegmentDao segmentDao = SegmentDao.getInstance(context);
			List<SegmentInfo> segments = segmentDao.querySegmentsByTask(uniqueId);
			SegmentInfo segment = segments.isEmpty() ? null : segments.get(0);
			long start = 0;
			if (bpSupported && segment != null && tmpFile.exists() && tmpFile.length() >= segment.downloadedSize) {
				start = segment.downloadedSize;
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(20000);
			conn.setInstanceFollowRedirects(true);
			if (start > 0) {
				conn.setRequestProperty("Range", "bytes=" + start + "-");
			}
			try {
				int code = conn.getResponseCode();
				if (code == HttpURLConnection.HTTP_NOT_FOUND || code == HttpURLConnection.HTTP_GONE) {
					return D_ERR_RES_NOT_FOUND;
				}
				if (code >= 300) {
					throw new IOException("HTTP " + code);
				}
				boolean partial = code == HttpURLConnection.HTTP_PARTIAL;
				if (!partial) {
					start = 0;
				}
				long length = conn.getContentLength();
				long fileSize = length < 0 ? -1 : start + length;
				if (segment == null) {
					segment = new SegmentInfo();
					segment.taskId = uniqueId;
					segment.segmentSize = fileSize;
					segment.id = segmentDao.insertSegment(segment);
				}
				dSize = start;
				if (start > 0 && tmpFile.length() != start) {
					// 记录之后写入的部分丢弃, 从记录的位置接着写
					RandomAccessFile raf = new RandomAccessFile(tmpFile, "rw");
					raf.setLength(start);
					raf.close();
				}
				InputStream in = conn.getInputStream();
				FileOutputStream out = new FileOutputStream(tmpFile, start > 0);
				try {
					byte[] buffer = new byte[8192];
					long lastTime = System.currentTimeMillis();
					long lastSize = dSize;
					onProgress(this, dSize, fileSize, 0, retry);
					int n;
					while (!cancelled && (n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						dSize += n;
						long now = System.currentTimeMillis();
						if (now - lastTime >= PROGRESS_INTERVAL) {
							long speed = (dSize - lastSize) * 1000 / (now - lastTime);
							lastTime = now;
							lastSize = dSize;
							segment.downloadedSize = dSize;
							List<SegmentInfo> update = new ArrayList<SegmentInfo>(1);
							update.add(segment);
							segmentDao.updateSegmentProgress(update);
							onProgress(this, dSize, fileSize, speed, retry);
						}
					}
					out.flush();
				} finally {
					out.close();
					in.close();
				}
				if (cancelled) {
					segment.downloadedSize = dSize;
					List<SegmentInfo> update = new ArrayList<SegmentInfo>(1);
					update.add(segment);
					segmentDao.updateSegmentProgress(update);
					return D_ERR_NONE;
				}
				if (fileSize > 0 && dSize < fileSize) {
					throw new IOException("connection closed at " + dSize + " of " + fileSize);
				}
				return partial || start == 0 && conn.getHeaderField("Accept-Ranges") != null ? D_ERR_NONE : -2;
			} finally {
				conn.disconnect();
			}
		}
	}
}
