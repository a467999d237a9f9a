/*
 * Listener for a NativeExpressAD banner request that places the loaded ad view into the
 * BannerFragment's adLayout. Apart from onADLoaded, every callback only logs its own name under
 * the "gdtbanner" tag. On load, the ad view held in fragment.expressAdView is destroyed, the first
 * view of the result replaces it and is rendered, and adLayout is emptied before the new view is
 * added, so the layout holds just the latest ad.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.util.AppLogger;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class GdtBannerAdListener implements NativeExpressAD.NativeExpressADListener {
    final BannerFragment fragment;

    GdtBannerAdListener(final BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        AppLogger.logInfo("gdtbanner", "onADClicked");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        AppLogger.logInfo("gdtbanner", "onADCloseOverlay");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        AppLogger.logInfo("gdtbanner", "onADClosed");
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        AppLogger.logInfo("gdtbanner", "onADExposure");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        AppLogger.logInfo("gdtbanner", "onADLeftApplication");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The old view is destroyed before the field is overwritten, because after that it can no
        // longer be reached.
        if (fragment.expressAdView != null) {
            fragment.expressAdView.destroy();
        }
        // Only the first loaded view is used; an empty list would throw IndexOutOfBoundsException
        // here.
        fragment.expressAdView = list.get(0);
        fragment.expressAdView.render();

        // 绑定视图
        if (fragment.adLayout.getChildCount() > 0) {
            fragment.adLayout.removeAllViews();
        }
        fragment.adLayout.addView(fragment.expressAdView);
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        AppLogger.logInfo("gdtbanner", "onADOpenOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        AppLogger.logInfo("gdtbanner", "onNoAD");
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        AppLogger.logInfo("gdtbanner", "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        AppLogger.logInfo("gdtbanner", "onRenderSuccess");
    }
}
