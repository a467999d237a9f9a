/*
 * Abstract list-row view for a downloadable app. It binds one resource bean, registers with
 * ResStateManager under the bean's unique id, and turns each numeric state it is told about into
 * button text and a click action. There are two kinds of state. applyResState handles resource
 * states (-1 and 100 upward) and sets labels. onTaskStateChanged handles download-task states 1 to
 * 5 and, through refreshTaskInfo, redraws progress, status, size and label. onClick switches on
 * whichever state was stored last to start, pause, resume, install, unzip or open. Dialogs and
 * view events go to the fragment's view event handler, so setPPIFragment must be called before any
 * click.
 */
package com.pp.sdk.ui.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pp.sdk.bean.PPAppBean;
import com.pp.sdk.bean.PPBaseBean;
import com.pp.sdk.bean.PPBaseRemoteAppBean;
import com.pp.sdk.bean.PPBaseRemoteResBean;
import com.pp.sdk.bean.PPClickLog;
import com.pp.sdk.bean.PPLocalAppBean;
import com.pp.sdk.bean.PPUpdateAppBean;
import com.pp.sdk.downloader.db.RPPSharedPref;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.manager.RPPDServiceManager;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;
import com.pp.sdk.downloader.manager.RPPDTaskTools;
import com.pp.sdk.downloader.tag.RPPDResTypeTag;
import com.pp.sdk.downloader.tag.RPPDStateTag;
import com.pp.sdk.foundation.util.AppUtil;
import com.pp.sdk.foundation.bitmap.ReportHelper;
import com.pp.sdk.foundation.bitmap.core.DisplayOptions;
import com.pp.sdk.foundation.util.FileUtil;
import com.pp.sdk.foundation.util.StorageHelper;
import com.pp.sdk.foundation.network.NetworkUtil;
import com.pp.sdk.foundation.network.PPNetWorkReceiver;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.foundation.pm.PackageStats;
import com.pp.sdk.foundation.unpack.UnpackManager;
import com.pp.sdk.state.ResStateManager;
import com.pp.sdk.stat.log.LogHelper;
import com.pp.sdk.stat.report.ClickLogReporter;
import com.pp.sdk.ui.fragment.PPIFragment;
import com.pp.sdk.ui.inform.ToastUtil;
import com.pp.sdk.ui.res.IdGenerator;
import com.pp.sdk.ui.res.ResColors;
import com.pp.sdk.ui.widget.ProgressTextView;

import java.text.DecimalFormat;

public abstract class AppItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener,
		ResStateManager.OnResStateListener, ResStateManager.OnDTaskListener, RPPDResTypeTag, RPPDStateTag,
		ProgressTextView.OnProgressTextViewListener {
	/**
	 * Generated once, when the class is initialized, and shared by every instance and subclass.
	 */
	public static final int styleId = IdGenerator.generate();

	protected TextView nameView, statusView, sizeView;
	public TextView actionButton;
	protected View iconView;
	protected ProgressTextView progressView;

	/**
	 * Dialog and event helpers return quietly when this is null. reportClick and fillClickLog use
	 * it without a check, so it must be set before any click that reports.
	 */
	protected PPIFragment ppFragment;
	protected PPBaseBean bean;
	/**
	 * Holds the last state set by applyResState (-1 or 100 upward) or by onTaskStateChanged (1 to
	 * 5). onClick acts on whichever was stored most recently.
	 */
	protected int resState;
	/**
	 * True from bindBean until unregisterBinding. It stops a second unregister, and lets
	 * onAttachedToWindow re-register a bean that was unregistered on detach.
	 */
	protected boolean bound = false;

	protected DisplayOptions imageCache = DisplayOptions.getIconOptions();
	protected ReportHelper imageLoader = ReportHelper.getInstance();

	protected abstract void initViews();

	/**
	 * initViews runs right after the superclass constructor and before any subclass field
	 * initializers. It must assign actionButton and progressView, because the next two calls use
	 * them at once.
	 */
	public AppItemView(Context context) {
		super(context);
		initViews();
		setProgressListener();
		getClickView().setOnClickListener(this);
	}

	/** 是否需要为下载任务设置行为反馈 **/
	private boolean needActionFeedback;

	/**
	 * When set, buildDTaskInfo copies the bean's feedback URLs and parameter into each new
	 * download task.
	 */
	public void setIsNeedActionFeedback(boolean needActionFeedback) {
		this.needActionFeedback = needActionFeedback;
	}

	public void setPPIFragment(PPIFragment ppFragment) {
		this.ppFragment = ppFragment;
	}

	/**
	 * Always sends onViewClick with actionButton as the source. The app keys are added only when
	 * resId is not -1 and resType is 0, 1 or 8. isUpdate is true only when the installed app has a
	 * pending update whose uniqueId equals the given id.
	 */
	protected final void sendResourceEvent(int resType, int resId, long uniqueId) {
		if (ppFragment == null) {
			return;
		}
		Bundle args = new Bundle();
		args.putBoolean("key_need_download_anim", needDownloadAnim());
		args.putInt("resourceType", resType);
		args.putLong("key_unique_id", uniqueId);
		if (resId != -1
				&& (resType == 0 || resType == 1 || resType == 8)) {
			args.putInt("appId", resId);
			args.putInt("key_res_state", resState);
			args.putString("packageName", getBindPackageName());
			args.putString("key_res_name", getBindResName());
			args.putInt("key_item_type", bean.listItemType);
			PPLocalAppBean localBean = PackageMonitor.getInstance().getLocalAppBean(getBindPackageName());
			boolean isUpdate = localBean != null && localBean.needUpdate()
					&& localBean.getUpdateBean().uniqueId == uniqueId;
			args.putBoolean("isUpdate", isUpdate);
		}
		ppFragment.getViewEventHandler().onViewClick(actionButton, args);
	}

	/**
	 * The argument is ignored: the row's tag becomes the current bean (null before the first bind)
	 * and the button's tag becomes iconView.
	 */
	@Override
	public void setTag(Object tag) {
		super.setTag(bean);
		actionButton.setTag(iconView);
	}

	/** 绑定数据 **/
	public final void bindBean(PPBaseBean b) {
		// Unregistering has to come before the bean is replaced, because unregisterBinding reads
		// the unique id from the old bean.
		unregisterBinding();
		bean = b;

		bound = true;

		refreshBinding();

		// Clears progress and size and shows the description, so no task display from a previous
		// bean stays visible.
		refreshTaskInfo((RPPDTaskInfo) null);
		// Registering last means callbacks from the manager only reach a view that has already
		// been reset for this bean.
		ResStateManager.getInstance().register(getBindUniqueId(), getBindPackageName(), getBindVersionCode(),
				getBindResType(), this);
	}

	public final void unregisterBinding() {
		if (bound) {
			ResStateManager.unregister(Long.valueOf(getBindUniqueId()), this);
			bound = false;
		}
	}

	/**
	 * Called at the start of every applyResState, so progress and size left over from a task state
	 * are cleared before the new label is drawn.
	 */
	protected void resetBindingView() {
		refreshTaskInfo((RPPDTaskInfo) null);
	}

	protected View getClickView() {
		return actionButton;
	}

	protected void refreshBinding() {

		bindNameText();
		loadIcon();
		onBindExtra();
	}

	protected void bindNameText() {
		nameView.setText(getBindResName());
	}

	protected void loadIcon() {
		// The cast requires a PPAppBean; subclasses that bind other bean types need to override
		// this.
		imageLoader.loadImage(((PPAppBean) bean).iconUrl, iconView, imageCache, null, null);
	}

	protected void onBindExtra() {
	}

	protected void disableButton() {
		actionButton.setEnabled(false);
	}

	protected void hideSizeView() {
		sizeView.setVisibility(View.GONE);
	}

	protected void resetProgress() {
		progressView.setProgress(0.0F);
		progressView.clearAnimation();
		progressView.setVisibility(View.GONE);
	}

	/** 包管理中的任务是否对应当前绑定的版本 **/
	protected boolean isInstalledSameVersion() {
		PackageStats stats = PackageMonitor.getInstance().getPackageStats(getBindPackageName());
		boolean sameVersion = stats != null && stats.versionCode == getBindVersionCode();
		if (sameVersion) {
			if (TextUtils.isEmpty(stats.versionName)) {
				return true;
			} else {
				sameVersion = stats.versionName.equals(getBindVersionName());
			}
		}
		return sameVersion;
	}

	/**
	 * These getters cast the bean, so they assume remote app or resource beans unless a subclass
	 * overrides them.
	 */
	protected String getBindPackageName() {
		return ((PPBaseRemoteAppBean) bean).packageName;
	}

	protected String getBindResName() {
		return ((PPBaseRemoteResBean) bean).resName;
	}

	protected long getBindUniqueId() {
		return ((PPBaseRemoteResBean) bean).uniqueId;
	}

	protected int getBindResId() {
		return ((PPBaseRemoteResBean) bean).resId;
	}

	protected int getBindResType() {
		return ((PPBaseRemoteResBean) bean).resType;
	}

	protected int getBindVersionCode() {
		return ((PPBaseRemoteAppBean) bean).versionCode;
	}

	protected String getBindVersionName() {
		return ((PPBaseRemoteAppBean) bean).versionName;
	}

	/**
	 * Non-null only when the installed app reports needUpdate; otherwise null.
	 */
	protected final PPUpdateAppBean getBindUpdateBean() {
		PPUpdateAppBean updateBean = null;
		PPLocalAppBean localBean = PackageMonitor.getInstance().getLocalAppBean(getBindPackageName());
		if (localBean != null && localBean.needUpdate()) {
			updateBean = localBean.getUpdateBean();
		}
		return updateBean;
	}

	/**
	 * 重写fillClickLog可以计入额外的信息
	 * 
	 * @param log
	 */
	protected void fillClickLog(PPClickLog log) {
		// The subclass hook runs last in reportClick, so anything set here overrides what
		// reportClick filled in.
		log.resType = LogHelper.getResTypeName(getBindResType());
		log.resId = getBindResId() + "";
		log.resName = getBindResName();
		// The int cast keeps only the low 32 bits of the unique id. For example, 4294967298 is
		// written as "2".
		log.packId = (int) getBindUniqueId() + "";
		// frameTrac is requested from the fragment only for download ("down") and update ("up")
		// targets.
		if ("down".equals(log.clickTarget) || "up".equals(log.clickTarget)) {
			if (bean instanceof PPBaseRemoteResBean) {
				log.frameTrac = ppFragment.getFrameTrac(bean);
			}
		}
	}

	/** 上报点击日志 clickTarget可以传null,这里会设置为resState对应的值 **/
	protected final void reportClick(String clickTarget) {
		// Position is left unset when listItemPostion is -1.
		PPClickLog clickLog = new PPClickLog();
		if (bean.listItemPostion != -1) {
			clickLog.position = "" + bean.listItemPostion;
		}
		clickLog.page = ppFragment.getCurrPageName().toString();
		clickLog.module = ppFragment.getCurrModuleName().toString();

		// 指定了使用指定值,否则计入resState的值
		clickLog.clickTarget = !TextUtils.isEmpty(clickTarget) ? clickTarget : LogHelper.getClickTarget(resState);
		// 以下情况需修改
		if ("up".equals(clickLog.clickTarget)) {
			PPUpdateAppBean updateBean = getBindUpdateBean();
			if (updateBean != null) {
				// "1" means the pending update is incremental and "0" a full one. action stays
				// unset when no update bean exists.
				clickLog.action = updateBean.hasIncrementalUpdate ? "1" : "0";
			}
		}
		clickLog.searchKeyword = ppFragment.getSearchKeyword().toString();
		fillClickLog(clickLog);

		ClickLogReporter.report(clickLog);
	}

	@Override
	protected void onAttachedToWindow() {
		// A bean kept from before a detach is bound again here, which re-registers and redraws it
		// after view recycling.
		super.onAttachedToWindow();
		if (!bound) {
			if (bean != null) {
				bindBean(bean);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops manager callbacks from reaching a view that is off screen.
		unregisterBinding();
	}

	@Override
	public void onStateChanged(int stateIn) {
		// The id passed is -1; applyResState does not use its id argument.
		applyResState(-1L, stateIn);
	}

	// state与action绑定，可以重写applyResState，也可以重写各个resState对应的action
	@Override
	public void applyResState(long id, int stateIn) {
		// Each call first re-enables the row and the button, then clears the task display. A case
		// only has to disable what it needs.
		resState = stateIn;
		setEnabled(true);
		actionButton.setEnabled(true);

		resetBindingView();
		switch (resState) {
		// States 130 to 149 are passed whether the installed package matches the bound version.
		// 104 and 109 re-enter this method with 106, which shows the open label. Unlisted states,
		// such as 1 to 5, leave only the reset view.
		case -1:
			onOpenStateReset();
			break;
		case 100:
			disableButton();
			break;
		case 102:
			showDownloadText();
			break;
		case 103:
			showUpdateText();
			break;
		case 104:
			onResultState();
			break;
		case 105:
			showUpgradeText();
			break;
		case 106:
			showOpenText();
			break;
		case 107:
			showInstallText();
			break;
		case 108:
			showInstallTextSimple();
			break;
		case 109:
			resetToOpenState();
			break;
		case 110:
			showInstallTextOnFail();
			break;
		case 111:
			showUnzipText();
			break;
		case 116:
			showNotExistText();
			break;
		case 117:
			showUninstallText();
			break;
		case 130:
			showUnzipState(isInstalledSameVersion());
			break;
		case 131:
			showInstallState(isInstalledSameVersion());
			break;
		case 139:
			showPreparingState(isInstalledSameVersion());
			break;
		case 140:
			onWaitingStateChanged(isInstalledSameVersion());
			break;
		case 141:
			showWaitingState(isInstalledSameVersion());
			break;
		case 149:
			onPendingStateChanged(isInstalledSameVersion());
			break;
		default:
			break;
		}
	}

	protected void onOpenStateReset() {
		showOpenText();
	}

	protected void startDownload() {
		// Reporting and the resource event come before task creation, so they are sent even when
		// the task then returns early.
		reportClick(null);
		sendResourceEvent(getBindResType(), getBindResId(), getBindUniqueId());

		RPPDTaskInfo task = getDTaskInfo();
		// A new task is created unless a silent task already exists. A silent task is switched to
		// source type 2 instead, and nothing more happens if it has already completed.
		if (task == null || !task.isSilentTask()) {
			task = buildDTaskInfo();
			RPPDServiceManager.getInstance().createDTask(task);
		} else {
			RPPDServiceManager.getInstance().changeDTaskSourceType(getBindUniqueId(), 2);
			if (task.isCompleted()) {
				return;
			}
		}

		Context context = getContext();
		// These checks run after the task exists. With no network, only a toast says the task is
		// paused. In wifi-only mode on mobile data, the network dialog (id 17) is shown for the
		// task.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			ToastUtil.show("当前没有可用网络连接，任务已暂停");
		} else if (RPPSharedPref.getInstance(context).isWifiOnly() && NetworkUtil.isMobileNetwork(context)) {
			showNetworkDialog(task);
		}
	}

	protected void onOpenAppClick() {
		AppUtil.launchApp(getContext(), getBindPackageName());
		reportClick(null);
	}

	protected boolean needDownloadAnim() {
		return true;
	}

	private void showNetworkDialog(RPPDTaskInfo taskInfo) {
		Bundle args = new Bundle();
		args.putInt("key_dialog_id", 17);
		args.putSerializable("key_dialog_callback", new NetworkDialogCallback(this, taskInfo));
		showDialog(args);
	}

	protected void showDownloadText() {
		actionButton.setText("下载");
	}

	protected void showUpdateText() {
		actionButton.setText("更新");
	}

	protected void onCompletedClick() {
	}

	protected void onPauseClick() {
		pauseTask();
	}

	protected void pauseTask() {
		// When isNotBpSupport() holds, pausing goes through confirmation dialog id 18; otherwise
		// the task is stopped at once. A task must exist for the bound id.
		reportClick(null);
		if (getDTaskInfo().isNotBpSupport()) {
			Bundle args = new Bundle();
			args.putInt("key_dialog_id", 18);
			args.putString("key_dialog_btn_ok_message", "暂停");
			args.putSerializable("key_dialog_callback", new PauseDialogCallback(this));
			showDialog(args);
		} else {
			RPPDServiceManager.getInstance().stopDTask(getBindUniqueId());
		}
	}

	protected void onWaitingStateChanged(boolean installed) {
		showWaitingState(installed);
	}

	/**
	 * When the bound version is installed the button shows a waiting label; otherwise it shows the
	 * install label and is disabled.
	 */
	protected void showWaitingState(boolean installed) {
		if (installed) {
			actionButton.setText("等待中");
		} else {
			actionButton.setText("安装");
			disableButton();
		}
	}

	@Override
	public void onTaskProgress(RPPDTaskInfo task, float increment, float percent) {
		// The animation is shortened only when the truncated percent is 100. 99.9 gives 99 and a
		// 1000 ms animation; 100.0 gives 250 ms.
		int duration = (int) percent == 100 ? 250 : 1000;
		ProgressTextView progressView = getProgressView();
		progressView.setRandomRatio(task.getRatio());
		progressView.animateProgress(increment, percent, duration);
		updateProgressText(task);
		updateSizeText(task);
	}

	@Override
	public void onProgressTextChanged(ProgressTextView view, float percent) {
		String percentStr;
		// The percent goes into sizeView. Only an exact integer part of 100 gives "100%". 45.67
		// becomes "45.7%", while 99.96 rounds to "100.0%".
		if ((int) percent == 100) {
			percentStr = "100%";
		} else {
			DecimalFormat format = new DecimalFormat("0.0");
			percentStr = format.format(percent) + "%";
		}
		sizeView.setText(percentStr);
	}

	@Override
	public final void onClick(View v) {
		// Only clicks on actionButton are switched on resState. Any other view, or a state not
		// listed (for example 0), goes to dispatchClick. State 110 does nothing.
		if (v == actionButton) {
			switch (resState) {
			case -1:
				onOpenClick();
				break;
			case 1:
				pauseTask();
				break;
			case 2:
				onPauseClick();
				break;
			case 3:
				handleTaskAction();
				break;
			case 4:
				onCompletedClick();
				break;
			case 5:
				onFailureClick();
				break;
			case 100:
				onDisabledClick();
				break;
			case 102:
				startDownload();
				break;
			case 103:
				onUpdateClick();
				break;
			case 104:
				onRestartClick();
				break;
			case 105:
				onUpgradeClick();
				break;
			case 106:
				onOpenAppClick();
				break;
			case 107:
				installApk();
				break;
			case 108:
				checkPirateUpdate();
				break;
			case 109:
				checkInstallHistory();
				break;
			case 110:
				break;
			case 111:
				onUnzipClick();
				break;
			case 116:
				onNotExistClick();
				break;
			case 117:
				onUninstallClick();
				break;
			case 130:
				clearCache();
				break;
			case 131:
				onBulkInstallClick();
				break;
			case 139:
				onPendingInstallClick();
				break;
			case 140:
				onInstallClick();
				break;
			case 141:
				removePackage();
				break;
			case 149:
				onBulkInstallFailClick();
				break;
			default:
				dispatchClick(v);
				break;
			}
		} else {
			dispatchClick(v);
		}

	}

	protected void onRestartClick() {
		startDownload();
	}

	protected void onFailureClick() {
		handleTaskAction();
	}

	protected void onDisabledClick() {
	}

	protected void onUpgradeClick() {
	}

	protected void onPendingStateChanged(boolean installed) {
		showWaitingState(installed);
	}

	protected void showPreparingState(boolean installed) {
		disableButtonWhileBusy();
		if (installed) {
			actionButton.setText("准备中");
		} else {
			actionButton.setText("安装");
		}
	}

	protected void showInstallTextOnFail() {
		actionButton.setText("安装");
	}

	protected void onOpenClick() {
	}

	protected void onUpdateClick() {
		startDownload();
	}

	protected void handleTaskAction() {

		RPPDTaskInfo dTask = getDTaskInfo();
		if (dTask != null) {
			if (RPPDTaskTools.isNeedDeleteDTask(dTask)) {
				deleteDownloadTask();
				reportClick("delete");
			} else if (RPPDTaskTools.isNeedRetryDTask(dTask)) {
				RPPDServiceManager.getInstance().restartNewDTask(buildDTaskInfo());
				reportClick("down_again");
			} else {
				reportClick(null);
				// A lost temporary file offers a redownload before any network check.
				if (dTask.isDTmpFileLost()) {
					showRedownloadDialog("该下载文件已丢失,需要重新下载吗?");
				} else {
					int netState = RPPDTaskTools.checkNetworkState(dTask);
					// Network state 2 opens the network dialog; state 1 only shows a tip; any
					// other value continues to start the task.
					if (netState == 2) {
						showNetworkDialog(dTask);
					} else if (netState == 1) {
						ToastUtil.show(DTaskHelper.getNetworkStateTip(netState));
					} else {
						// ok to start dTask
						// people may uninstall patch target before click btn
						if (dTask.isPatchUpdate()) {
							PPLocalAppBean localBean = PackageMonitor.getInstance()
									.getLocalAppBean(dTask.getPackageName());
							if (localBean == null) {
								ToastUtil.show(String.format("%1$s已被卸载，为您重下安装包", dTask.getShowName()));
								dTask = RPPDTaskTools.createPPDTaskInfo(dTask.getUniqueId(), dTask.getOriginalURL(),
										dTask.getIconUrl(), dTask.getShowName(), dTask.getResType(), dTask.getResId(),
										dTask.getVersionName(), dTask.getVersionCode(), dTask.getPackageName());
								RPPDServiceManager.getInstance().restartNewDTask(dTask);
								return;
							}
						}
						// The lost-file check is repeated right before the start, as the last
						// guard on this path.
						if (dTask.isDTmpFileLost()) {
							showRedownloadDialog("该下载文件已丢失,需要重新下载吗?");
						} else {
							RPPDServiceManager.getInstance().startDTask(getBindUniqueId());
						}
					}
				}
			}
		}
	}

	protected RPPDTaskInfo buildDTaskInfo() {
		// DTaskHelper receives the bean cast to PPAppBean. The feedback fields are added only when
		// the flag is set.
		RPPDTaskInfo dTask = DTaskHelper.createDTaskInfo((PPAppBean) bean);
		if (needActionFeedback && bean instanceof PPAppBean) {
			PPAppBean appBean = (PPAppBean) bean;
			dTask.setActionFeedback(appBean.curl, appBean.dfUrl, appBean.iurl, appBean.feedbackParameter);
		}
		return dTask;
	}

	protected void deleteDownloadTask() {
		RPPDServiceManager.getInstance().deleteDTask(getBindUniqueId(), true);
	}

	protected void onInstallClick() {
		removePackage();
	}

	protected void removePackage() {
		PackageMonitor.getInstance().removeTask(getBindPackageName());
	}

	protected void onPendingInstallClick() {
	}

	protected void onBulkInstallClick() {
	}

	protected void onUninstallClick() {

		checkPirateUpdate();
	}

	protected void onNotExistClick() {
	}

	protected void showOpenText() {
		actionButton.setText("打开");
	}

	protected void showInstallText() {
		actionButton.setText("安装");
	}

	protected void showUpgradeText() {

	}

	protected void showUnzipText() {
		actionButton.setText("解压");
	}

	protected void showNotExistText() {
		disableButton();
		actionButton.setText("不存在");
	}

	protected void showInstallTextSimple() {
		actionButton.setText("安装");
	}

	protected void showUninstallText() {
		actionButton.setText("安装");
	}

	protected void installPackage(long uniqueId, String apkPath) {
		// apkPath is only validated. The replace-install stats are then built entirely from the
		// bound task's fields.
		if (checkNetworkFile(apkPath)) {
			RPPDTaskInfo dTask = getDTaskInfo();
			PackageStats stats = PackageStats.createReplaceInstallTask(dTask.getUniqueId(), dTask.getPackageName(),
					dTask.getShowName(), dTask.getRealLocalApkPath(), dTask.getVersionName(), dTask.getVersionCode(),
					dTask.getDUrl(), dTask.getResId(), dTask.getResType());
			PackageMonitor.getInstance().addTask(stats);
		}
	}

	protected void installApk() {
		RPPDTaskInfo dTask = getDTaskInfo();
		if (dTask != null) {
			if (checkNetworkFile(dTask.getRealLocalApkPath())) {
				long uniqueId;
				// External tasks are installed with uniqueId 0, so the install is not linked to a
				// download task id.
				if (dTask.isExternalDTask()) {
					uniqueId = 0;
				} else {
					uniqueId = dTask.getUniqueId();
				}
				PackageStats stats = PackageStats.createInstallTask(uniqueId, dTask.getPackageName(),
						dTask.getShowName(), dTask.getRealLocalApkPath(), dTask.getVersionName(),
						dTask.getVersionCode(), dTask.getDUrl(), dTask.getResId(), dTask.getResType());
				PackageMonitor.getInstance().addTask(stats);
			}
		}
	}

	protected void checkPirateUpdate() {
		// 检查当前安装包是否存在
		RPPDTaskInfo dTask = getDTaskInfo();
		if (dTask != null) {
			// A missing or invalid APK has already shown the redownload dialog, so the method just
			// stops.
			if (checkNetworkFile(dTask.getRealLocalApkPath())) {
				PPLocalAppBean localBean = PackageMonitor.getInstance().getLocalAppBean(getBindPackageName());
				if (localBean != null && localBean.needUpdate()) {
					PPUpdateAppBean updateBean = localBean.getUpdateBean();
					// With detectFlag 1 the user must confirm uninstalling the installed copy
					// first. The confirm callback receives the update's uniqueId, not the task's.
					if (updateBean.detectFlag == 1) {
						showConfirmDialog(updateBean.uniqueId, dTask.getRealLocalApkPath(), "安装正版应用前需要卸载掉盗版应用");
						return;
					}
				}
				installApk();
			}
		}
	}

	protected void checkInstallHistory() {
		// An installed app with an existing task needs confirmation to uninstall the current
		// version; every other case installs directly.
		if (AppUtil.isAppInstalled(getContext(), getBindPackageName())) {
			RPPDTaskInfo task = getDTaskInfo();
			if (task != null) {
				showConfirmDialog(task.getUniqueId(), task.getRealLocalApkPath(), "安装历史版本需要卸载掉当前版本");
			} else {
				installApk();
			}
		} else {
			installApk();
		}
	}

	protected void showConfirmDialog(long uniqueId, String apkPath, String message) {
		Bundle args = new Bundle();
		args.putInt("key_dialog_id", 9);
		args.putString("key_dialog_message", message);
		args.putSerializable("key_dialog_callback", new ConfirmDialogCallback(this, uniqueId, apkPath));
		showDialog(args);
	}

	protected final boolean checkFileExists(String path) {
		// Every failure shows the redownload dialog itself, so callers only need to stop on false.
		if (!FileUtil.exists(path)) {
			showRedownloadDialog("该下载文件已丢失,需要重新下载吗?");
			return false;
		} else {
			return true;
		}
	}

	protected final boolean checkNetworkFile(String path) {
		// Checked in order: the file must exist, then be a valid APK. Each failure shows its own
		// redownload message.
		if (checkFileExists(path)) {
			if (!AppUtil.isValidApk(getContext(), path)) {
				showRedownloadDialog("网络数据异常,下载资源已损坏,需要重新下载吗?");
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	private void showRedownloadDialog(String content) {
		Bundle args = new Bundle();
		args.putInt("key_dialog_id", 9);
		args.putString("key_dialog_btn_ok_message", "重下");
		args.putString("key_dialog_message", content);
		args.putSerializable("key_dialog_callback", new RedownloadDialogCallback(this));
		showDialog(args);
	}

	protected final void showDialog(Bundle dialogArgs) {
		if (ppFragment == null) {
			return;
		}
		if (dialogArgs == null) {
			dialogArgs = new Bundle();
		}
		// The current resState is always added, so the handler can tell which button state opened
		// the dialog.
		dialogArgs.putInt("key_res_state", resState);
		ppFragment.getViewEventHandler().onViewClick(actionButton, dialogArgs);
	}

	protected final void sendViewEvent(View v, Bundle args) {
		if (ppFragment != null) {
			ppFragment.getViewEventHandler().onViewClick(v, args);
		}
	}

	/**
	 * Despite its name, this goes to the long-click handler.
	 */
	protected final void sendViewEventDirect(View v, Bundle args) {
		if (ppFragment != null) {
			ppFragment.getViewEventHandler().onViewLongClick(v, args);
		}
	}

	protected boolean interceptClick(View v, Bundle args) {
		return false;
	}

	protected boolean interceptLongClick(View v, Bundle args) {
		return false;
	}

	@Override
	public final boolean onLongClick(View v) {
		// Returns false, so the long press is reported as not consumed.
		Bundle args = new Bundle();
		if (!interceptLongClick(v, args)) {
			sendViewEventDirect(v, args);
		}
		return false;
	}

	private void dispatchClick(View v) {
		Bundle args = new Bundle();
		if (!interceptClick(v, args)) {
			sendViewEvent(v, args);
		}
	}

	@Override
	public final void onTaskStateChanged(RPPDTaskInfo task) {
		// Stores the task state (1 to 5), which steers the next onClick. Unlike applyResState,
		// this does not reset the view first; each case redraws through refreshTaskInfo.
		resState = task.getState();
		setEnabled(true);
		actionButton.setEnabled(true);

		switch (task.getState()) {
		case 1:
			onWaitingTask(task);
			break;
		case 2:
			onDownloadingTask(task);
			break;
		case 3:
			onPausedTask(task);
			break;
		case 4:
			onCompletedTask(task);
			break;
		case 5:
			onErrorTask(task);
			break;
		default:
			break;
		}
	}

	protected final void onWaitingTask(RPPDTaskInfo task) {
		refreshTaskInfo(task);
	}

	protected final void onDownloadingTask(RPPDTaskInfo task) {
		refreshTaskInfo(task);
	}

	protected final void onPausedTask(RPPDTaskInfo task) {
		refreshTaskInfo(task);
	}

	protected void onCompletedTask(RPPDTaskInfo task) {
		refreshTaskInfo(task);
	}

	protected final void onErrorTask(RPPDTaskInfo task) {
		refreshTaskInfo(task);
	}

	@Override
	public void onUnzipProgress(long uniqueId, int progress) {
		statusView.setText("解压中  " + progress + "%");
	}

	private void onBulkInstallFailClick() {
	}

	protected void disableButtonWhileBusy() {
		actionButton.setEnabled(false);
	}

	protected void onUnzipClick() {
		RPPDTaskInfo dTask = getDTaskInfo();
		// Runs only when a task exists and its local file is present; otherwise checkFileExists
		// has already offered a redownload.
		if (dTask != null && checkFileExists(dTask.getLocalPath())) {
			if (StorageHelper.getSpaceInfo(Environment.getExternalStorageDirectory().getAbsolutePath())[0]
					<= dTask.getFileSize() * 2L) {
				showUnzipWarningDialog(dTask);
			} else {
				PackageStats stats = PackageStats.createUnpackTask(dTask.getUniqueId(), dTask.getPackageName(),
						dTask.getShowName(), dTask.getVersionName(), dTask.getVersionCode(), dTask.getLocalPath(),
						true);
				PackageMonitor.getInstance().addTask(stats);
			}
		}
	}

	protected void showUnzipWarningDialog(RPPDTaskInfo dTask) {
		Bundle args = new Bundle();
		args.putInt("key_dialog_id", 9);
		args.putString("key_dialog_message", "为确保解压成功\n建议及时清理手机内存");
		args.putString("key_dialog_btn_ok_message", "点击继续");
		args.putString("key_dialog_btn_cancel_message", "我知道了");
		args.putSerializable("key_dialog_callback", new UnzipWarningCallback(this, dTask));
		showDialog(args);
	}

	/**
	 * Installing for the bound version shows a busy label. Otherwise the label is "download" when
	 * no task exists and "install" when one does. The button is disabled in every case.
	 */
	protected void showInstallState(boolean installed) {
		disableButtonWhileBusy();
		if (installed) {
			actionButton.setText("安装中");
		} else {
			if (getDTaskInfo() == null) {
				actionButton.setText("下载");
			} else {
				actionButton.setText("安装");
			}
		}
	}

	protected void showUnzipState(boolean installed) {
		// Only the bound version gets the unzipping label. Otherwise the button is disabled and
		// keeps whatever label it had.
		if (installed) {
			statusView.setTextColor(ResColors.COLOR_GRAY);
			actionButton.setText("解压中");
			disableButtonWhileBusy();
		} else {
			disableButton();
		}
	}

	protected void clearCache() {
		UnpackManager.getInstance().cancel();
	}

	/**
	 * Both result states fall back to the open state by calling applyResState again with 106.
	 */
	protected void onResultState() {
		applyResState(getBindUniqueId(), 106);
	}

	protected void resetToOpenState() {
		applyResState(getBindUniqueId(), 106);
	}

	public PPBaseBean getBindBean() {
		return bean;
	}

	protected ProgressTextView getProgressView() {
		return progressView;
	}

	protected RPPDTaskInfo getDTaskInfo() {
		return RPPDTaskInfoManager.getInstance().getDTaskInfoByUniqueId(getBindUniqueId());
	}

	protected void setProgressListener() {
		progressView.setOnProgressTextViewListener(this);
	}

	protected void updateSizeText(RPPDTaskInfo dTask) {
		// Hidden for tasks that need delete or retry, and for completed ones. A negative total
		// shows "downloaded/unknown", zero shows a waiting text, and otherwise "downloaded/total".
		if (RPPDTaskTools.isNeedDeleteDTask(dTask) || RPPDTaskTools.isNeedRetryDTask(dTask)) {
			hideSizeView();
		} else if (dTask.isCompleted()) {
			hideSizeView();
		} else {
			String sizeText = Formatter.formatFileSize(getContext(), dTask.getDSize());
			if (dTask.getFileSize() < 0) {
				sizeText += "/未知";
				sizeView.setText(sizeText);
			} else if (dTask.getFileSize() == 0) {
				sizeView.setText("等待获取");
			} else {
				sizeText += "/" + Formatter.formatFileSize(getContext(), dTask.getFileSize());
				sizeView.setText(sizeText);
			}
			sizeView.setVisibility(View.VISIBLE);
		}
	}

	protected void updateActionText(RPPDTaskInfo dTask) {
		// State 4 and unknown states leave the current label. Paused and failed tasks show
		// redownload when a retry is needed, and continue otherwise.
		switch (dTask.getState()) {
		case 2:
			actionButton.setText("暂停");
			break;
		case 3:
			if (RPPDTaskTools.isNeedRetryDTask(dTask)) {
				actionButton.setText("重下");
			} else {
				actionButton.setText("继续");
			}
			break;
		case 1:
			actionButton.setText("等待中");
			break;
		case 5:
			if (RPPDTaskTools.isNeedDeleteDTask(dTask)) {
				actionButton.setText("删除");
			} else if (RPPDTaskTools.isNeedRetryDTask(dTask)) {
				actionButton.setText("重下");
			} else {
				actionButton.setText("继续");
			}
			break;
		default:
			break;
		}
	}

	protected void updateProgressText(RPPDTaskInfo dTask) {
		// Gray is the default colour, and only downloading switches to blue. Within downloading
		// the order is: no network, retry count, zero speed, then actual speed.
		statusView.setTextColor(ResColors.COLOR_GRAY);
		switch (dTask.getState()) {
		case 4:
			showDescription();
			break;
		case 2:
			statusView.setTextColor(ResColors.COLOR_BLUE);
			if (!PPNetWorkReceiver.isNetworkAvailable()) {
				statusView.setText("尝试连接中");
			} else if (dTask.getCurRetryCnt() > 0) {
				statusView.setText(String.format("第%1$d次重试", dTask.getCurRetryCnt()));
			} else if (dTask.getSpeedValue() == 0) {
				if (dTask.getRatio() == 1.0f) {
					statusView.setText("等待下载");
				} else {
					statusView.setText("高速引擎加速中");
				}
			} else {
                /*两列速度描述*/
				if (dTask.getRatio() == 1.0f) {
					statusView.setText(String.format("%1$s/s", dTask.getSpeed()));
				} else {
					String mainSpeed = Formatter.formatShortFileSize(getContext(), (long) (dTask.getSpeedValue() * dTask
							.getRatio()));
					String secondarySpeed = Formatter.formatFileSize(getContext(),
							(long) (dTask.getSpeedValue() * (1.0f - dTask.getRatio())));
					String text = String.format("%1$s+%2$s/s", mainSpeed, secondarySpeed);
					SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
					ForegroundColorSpan foreSpan = new ForegroundColorSpan(ResColors.COLOR_GRAY);
					spanStr.setSpan(foreSpan, 0, mainSpeed.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					statusView.setText(spanStr);
				}
			}
			break;
		case 5:
			int errCode = dTask.getErrCode();
			statusView.setText(DTaskHelper.getErrorMessage(errCode));
			break;
		case 3:
			statusView.setText("已暂停");
			break;
		case 1:
			statusView.setText("等待下载");
			break;
		default:
			break;
		}

	}

	protected void updateProgressVisibility(RPPDTaskInfo dTaskInfo) {
		// Needing delete or retry, or being completed, hides and zeroes the progress; any other
		// task keeps it visible with its animation cleared.
		if (RPPDTaskTools.isNeedDeleteDTask(dTaskInfo) || RPPDTaskTools.isNeedRetryDTask(dTaskInfo)) {
			resetProgress();
		} else if (dTaskInfo.isCompleted()) {
			resetProgress();
		} else {
			progressView.clearAnimation();
			progressView.setVisibility(View.VISIBLE);
		}
	}

	protected void refreshTaskInfo(RPPDTaskInfo dTask) {
		// A null task means no download: progress is cleared, the description shown and size
		// hidden. Otherwise the four updates redraw every task-related view.
		if (dTask == null) {
			resetProgress();
			showDescription();
			hideSizeView();
		} else {
			updateProgressVisibility(dTask);
			updateProgressText(dTask);
			updateSizeText(dTask);
			updateActionText(dTask);
		}
	}

	protected void showDescription() {
		statusView.setTextColor(ResColors.COLOR_GRAY);
		// The description comes from the bean cast to PPAppBean.
		statusView.setText(((PPAppBean) bean).createShowContent());
	}

}
