package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.SplashAd;
import com.iflytek.voiceads.IFLYNativeAd;
import com.iflytek.voiceads.NativeADDataRef;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.util.AppLogger;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.PreferenceStore;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 启动页：请求开屏广告（GDT、百度、讯飞语音或图片），倒计时 3 秒后进入首页；首次启动时在首页之上打开引导页。
 */
public class SplashActivity extends Activity implements SplashADListener {

    /** 开屏倒计时秒数 */
    private static final int COUNTDOWN_SECONDS = 3;

    // 倒计时结束时是否自动进入首页（点击语音广告后清除）
    boolean autoEnter = true;
    // 广告已接管启动页（此后兜底计时不再进入首页）
    boolean adShown;
    // 讯飞语音广告
    IFLYNativeAd nativeAd;
    NativeADDataRef voiceAdData;
    ViewGroup adContainer;
    TextView skipView;

    private View adLayout;
    // 已进入首页
    private boolean entered;
    // GDT 广告关闭时 activity 在前台才可跳转
    private boolean canJump;
    private Subscription countdown;
    private Subscription fallback;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adLayout = findViewById(R.id.splash_ad_layout);
        adContainer = (ViewGroup) findViewById(R.id.splash_ad_container);
        skipView = (TextView) findViewById(R.id.splash_skip);
        skipView.setText(getString(R.string.ad_redirect, "" + COUNTDOWN_SECONDS));
        skipView.setOnClickListener(new SplashSkipClickListener(this));

        RequestManager.getInstance().getActivities(new SplashAdRequestCallback(this));
        // 广告信息迟迟不到时，倒计时结束直接进入首页
        fallback = Observable.timer(COUNTDOWN_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new SplashCountdownSubscriber(this));
    }

    /**
     * 显示广告层和跳过按钮
     */
    void showAdView() {
        adLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 图片广告仅在还未进入首页时展示
     */
    boolean shouldShowImageAd() {
        return !entered && !isFinishing();
    }

    /**
     * 图片广告加载完成，开始倒计时
     */
    void onAdImageLoaded() {
        startCountdown();
    }

    private void startCountdown() {
        if (countdown != null) {
            return;
        }
        // 3, 2, 1 a second apart, then 0 at the end of the third second
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(COUNTDOWN_SECONDS + 1)
                .map(new CountdownMapper(this))
                .subscribe(new SplashCountdownObserver(this));
    }

    void loadBaiduAd() {
        showAdView();
        new SplashAd(this, adContainer, new SplashBaiduAdListener(this), "BAIDU_SPLASH_AD_ID", true);
    }

    void loadVoiceAd() {
        nativeAd = new IFLYNativeAd(this, "IFLY_SPLASH_AD_ID", new SplashVoiceAdListener(this));
        nativeAd.loadAd(1);
    }

    /**
     * 展示讯飞语音广告：图片、曝光上报、点击和触摸坐标
     */
    void showVoiceAd() {
        if (voiceAdData == null) {
            enterApp();
            return;
        }
        showAdView();
        View voiceLayout = findViewById(R.id.splash_voice_ad);
        ImageView voiceImage = (ImageView) findViewById(R.id.splash_voice_ad_img);
        voiceLayout.setVisibility(View.VISIBLE);
        ImageUtils.displayImage(voiceAdData.getImage(), voiceImage);
        voiceAdData.onExposured(voiceLayout);
        voiceLayout.setOnClickListener(new SplashAdClickListener(this));
        voiceLayout.setOnTouchListener(new SplashTouchListener(this));
        startCountdown();
    }

    /**
     * 进入首页；首次启动时引导页盖在首页之上；已登录且开了手势密码时，手势验证盖在首页之上
     */
    void enterApp() {
        if (entered) {
            return;
        }
        entered = true;
        HomeActivity.start(this);
        int activeTime = PreferenceStore.getActiveTime();
        if (activeTime == 0) {
            startActivity(new Intent(this, GuideActivity.class));
        }
        if (UserManager.isLoggedIn() && PreferenceStore.isGestureLockEnabled()) {
            startActivity(new Intent(this, GesturePwdActivity.class).putExtra("ges_verify", true));
        }
        PreferenceStore.setActiveTime(activeTime + 1);
        finish();
    }

    /**
     * GDT 广告关闭后跳转；activity 不在前台时等 onResume 再跳
     */
    void jump() {
        if (canJump) {
            enterApp();
        } else {
            canJump = true;
        }
    }

    @Override
    public void onNoAD(AdError error) {
        AppLogger.logInfo("gdtAds", "onNoAD " + error.getErrorMsg());
        enterApp();
    }

    @Override
    public void onADDismissed() {
        handler.post(new SplashJumpRunnable(this));
    }

    @Override
    public void onADPresent() {
        AppLogger.logInfo("gdtAds", "onADPresent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            jump();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (countdown != null) {
            countdown.unsubscribe();
        }
        if (fallback != null) {
            fallback.unsubscribe();
        }
    }
}
