/*
 * Shows a GDT native express ad inside a list row, and the holder is its own listener. Each
 * bindView builds a new NativeExpressAD and requests one ad. onADLoaded keeps the returned view in
 * nativeExpressADView and renders it. onRenderSuccess then moves that view into adContainer and
 * fades it in, and onDetach stops a fade that is still running. The other callbacks only log their
 * own names.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.FrameLayout
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.FeedGDTBean
import com.pelnora.util.AppLogger
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

@LayoutId(value = R.layout.viewholder_gdt_item)
class GDTSmallViewHolder(itemView: View) : ViewHolderBase<FeedGDTBean>(itemView), NativeExpressAD.NativeExpressADListener {
    var nativeExpressAD: NativeExpressAD? = null

    /**
     * Holds the most recently loaded ad view. onADLoaded destroys it before replacing it, and
     * onRenderSuccess inserts whatever view it holds at that moment.
     */
    var nativeExpressADView: NativeExpressADView? = null

    override fun bindView(data: FeedGDTBean) {
        nativeExpressAD = NativeExpressAD(activity,
            ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_GDT_APP_ID", data.ads_id, this)
        // Requests a single ad. The result comes back to this holder through onADLoaded or onNoAD.
        nativeExpressAD?.loadAD(1)
    }

    override fun onADClicked(p0: NativeExpressADView) {
        AppLogger.logError("onADClicked")
    }

    override fun onADCloseOverlay(p0: NativeExpressADView) {
        AppLogger.logError("onADCloseOverlay")
    }

    override fun onADClosed(p0: NativeExpressADView) {
        AppLogger.logError("onADClosed")
    }

    override fun onADExposure(p0: NativeExpressADView) {
        AppLogger.logError("onADExposure")
    }

    override fun onADLeftApplication(p0: NativeExpressADView) {
        AppLogger.logError("onADLeftApplication")
    }

    override fun onADLoaded(list: MutableList<NativeExpressADView>) {
        // Release the previously loaded ad view before replacing it
        if (nativeExpressADView != null) {
            nativeExpressADView?.destroy()
        }
        // Only the first returned view is used, which matches the count of one passed to loadAD.
        nativeExpressADView = list[0]
        nativeExpressADView?.render()
        AppLogger.logError("onADLoaded")
    }

    override fun onADOpenOverlay(p0: NativeExpressADView) {
        AppLogger.logError("onADOpenOverlay")
    }

    override fun onAttach() {
        super.onAttach()
        AppLogger.logError("onAttach:$this")
    }

    override fun onDetach() {
        super.onDetach()
        // Sets full opacity and cancels the animator, so a holder detached in the middle of a fade
        // is not reused while partly transparent.
        itemView.findViewById<FrameLayout>(ViewIds.adContainer).alpha = 1.0f
        itemView.findViewById<FrameLayout>(ViewIds.adContainer).animate().cancel()

    }

    override fun onNoAD(e: AdError?) {
        AppLogger.logError("onNoAD")
    }

    override fun onRenderFail(p0: NativeExpressADView) {
        AppLogger.logError("onRenderFail")
    }

    override fun onRenderSuccess(p0: NativeExpressADView) {
        AppLogger.logError("onRenderSuccess")
        itemView.findViewById<FrameLayout>(ViewIds.adContainer).removeAllViewsInLayout()
        itemView.findViewById<FrameLayout>(ViewIds.adContainer).addView(nativeExpressADView)
        // The container starts fully transparent and animates to opaque over 1000 ms.
        itemView.findViewById<FrameLayout>(ViewIds.adContainer).alpha = 0.0f
        itemView.findViewById<FrameLayout>(ViewIds.adContainer).animate().alpha(1.0f).setDuration(1000).start()
    }
}
