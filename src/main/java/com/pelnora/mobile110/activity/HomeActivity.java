package com.pelnora.mobile110.activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import com.common.activity.BindingActivity;
import com.common.activity.TActivity;
import com.common.annotation.LayoutId;
import com.common.callback.ResultCallback;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.application.UpdateChecker;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.AppActiveListener;
import com.pelnora.mobile110.databinding.ActivityHomeBinding;
import com.pelnora.mobile110.entity.bean.ActivityBean;
import com.pelnora.mobile110.entity.event.HomeEvent;
import com.pelnora.mobile110.entity.event.VersionEvent;
import com.pelnora.mobile110.fragment.AdvertisingFragment;
import com.pelnora.mobile110.fragment.DiscoveryFragment;
import com.pelnora.mobile110.fragment.HomeFragment;
import com.pelnora.mobile110.model.AppActive;
import com.pelnora.mobile110.model.VersionCheck;
import com.pelnora.mobile110.request.ActiveRequest;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.viewmodel.HomeViewModel;
import com.pelnora.util.AppInfo;
import com.pelnora.util.ToastManager;
import com.pp.sdk.main.TheActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页：首页、发现、我的三个 tab；版本检查与强制升级、弹窗广告、可变链接。
 */
@LayoutId(R.layout.activity_home)
public class HomeActivity extends BindingActivity<HomeViewModel, ActivityHomeBinding> implements AppActiveListener {

    private static final String EXTRA_DISCOVER = "discover";
    /** The three tabs: home, discover, mine. */
    private static final String[] TABS = {
            HomeFragment.class.getName(),
            DiscoveryFragment.class.getName(),
            HomeSubFragment.class.getName(),
    };

    AlertDialog mUpdateDialog;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Fragment[] fragments = new Fragment[3];
    private int current = -1;
    private ActiveRequest activeRequest;
    private Fragment adFragment;

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * 打开首页；discover 为 true 时切到发现 tab
     */
    public static void start(Context context, boolean discover) {
        Intent intent = new Intent(context, HomeActivity.class)
                .putExtra(EXTRA_DISCOVER, discover)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TActivity.launch(context, intent);
    }

    /**
     * 打开应用商店（gopage://download）
     */
    public static void sartPPSdk() {
        Context context = PelnoRaApp.getAppContext();
        context.startActivity(new Intent(context, TheActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switchTab(getIntent().getBooleanExtra(EXTRA_DISCOVER, false) ? 1 : 0);

        // 版本与活跃信息
        activeRequest = new ActiveRequest(this);
        activeRequest.addListener(new DataStatusListener() {
            @Override
            public void DataStatusChanged(RequestThread request, int status, int errorCode) {
                if (status == 0 && activeRequest.getActive() != null) {
                    handler.post(new HomeAppActiveRunnable(HomeActivity.this, activeRequest.getActive()));
                }
            }
        });
        activeRequest.startDirect();
        RequestManager.getInstance().getVarUrls(new HomeVarUrlCallback(this));
        loadPopupAd();
        handler.postDelayed(new HomeCheckGpsRunnable(this), 2000L);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra(EXTRA_DISCOVER, false)) {
            switchTab(1);
        }
    }

    @Subscribe
    public void onHomeEvent(HomeEvent event) {
        switchTab(event.page);
    }

    @Subscribe
    public void onVersionEvent(VersionEvent event) {
        getBinding().homeMainMineTip.setVisibility(UpdateChecker.isLatestVersion() ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示第 index 个 tab，其余隐藏；fragment 第一次显示时创建
     */
    void switchTab(int index) {
        if (index < 0 || index >= fragments.length) {
            return;
        }
        getViewModel().onSelected(index);
        if (index == current) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = manager.findFragmentByTag(TABS[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = Fragment.instantiate(this, TABS[index]);
            transaction.add(R.id.home_container, fragments[index], TABS[index]);
        }
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                continue;
            }
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }

    /**
     * 弹窗广告：有图片时盖在首页之上
     */
    private void loadPopupAd() {
        RequestManager.getInstance().getLatestActivity(new ResultCallback<ActivityBean>() {
            @Override
            public void onSuccess(ActivityBean bean) {
                if (bean == null || TextUtils.isEmpty(bean.image_url) || isFinishing()) {
                    return;
                }
                Bundle args = new Bundle();
                args.putString("url", bean.image_url);
                args.putParcelable("share", bean);
                adFragment = new AdvertisingFragment();
                adFragment.setArguments(args);
                getBinding().adContainer.setVisibility(View.VISIBLE);
                getFragmentManager().beginTransaction().replace(R.id.ad_container, adFragment).commitAllowingStateLoss();
            }
        });
    }

    public void removeAdFragment() {
        if (adFragment != null) {
            getFragmentManager().beginTransaction().remove(adFragment).commitAllowingStateLoss();
            adFragment = null;
        }
        getBinding().adContainer.setVisibility(View.GONE);
    }

    /**
     * 收到活跃信息：记下版本，通知“我的”页的红点，有新版本时弹出升级框
     */
    @Override
    public void onAppActive(AppActive active) {
        if (isFinishing()) {
            return;
        }
        VersionCheck version = new VersionCheck();
        version.latest = active.version;
        version.force_upgrade = active.force_upgrade;
        version.url = active.url;
        version.features = active.features;
        UpdateChecker.versionCheck = version;
        EventBus.getDefault().post(new VersionEvent());
        if (version.isLatestVersion() || mUpdateDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.home_update_title, active.version))
                .setMessage(active.features)
                .setPositiveButton(R.string.home_update_ok, new HomeUpdateDialogClickListener(this, active));
        if (!active.force_upgrade) {
            builder.setNegativeButton(R.string.home_update_cancel, new HomeDialogCancelListener(this));
        }
        mUpdateDialog = builder.create();
        mUpdateDialog.setCancelable(!active.force_upgrade);
        mUpdateDialog.setOnDismissListener(new HomeForceUpgradeDismissListener(this, active));
        mUpdateDialog.show();
    }

    /**
     * 定位服务未开启时提示
     */
    void checkGPS() {
        if (!isFinishing() && !AppInfo.gpsIsOpen(this)) {
            ToastManager.getInstance().showToast(R.string.home_gps_closed);
        }
    }

    /**
     * 强制升级时关闭应用
     */
    void forceCloseApp() {
        finish();
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
    }
}
