/*
 * Shows one MOTAddrsBean passed in the mot_detail intent extra, and uses that bean itself as the
 * view model. The bean read back from the binding supplies the phone number to dial and the
 * coordinates and address for map navigation, both through NavigationUtil. onCreate attaches click
 * handlers to the back, refresh and retry rows.
 */
package com.pelnora.mobile110.activity

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.ActivityMotDetailBinding
import com.pelnora.mobile110.entity.bean.MOTAddrsBean
import com.pelnora.util.NavigationUtil

@LayoutId(R.layout.activity_mot_detail)
class MOTDetailActivity : BindingActivity<MOTAddrsBean, ActivityMotDetailBinding>() {

    /**
     * Read from the intent on every access. If the extra is absent, the cast throws rather than
     * yielding null.
     */
    val motDetail: MOTAddrsBean
        get() = intent.getParcelableExtra("mot_detail") as MOTAddrsBean

    override fun createViewModel(): MOTAddrsBean {
        return motDetail
    }

    fun callPhone() {
        // The safe call passes null on to dial when the binding holds no bean.
        NavigationUtil.dial(binding.getAddrsBean()?.phone)
    }

    fun openMap() {
        val bean = binding.getAddrsBean() as MOTAddrsBean
        NavigationUtil.navigateTo(bean.lat, bean.lng, bean.addr)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(ViewIds.motDetailBackLayout).setOnClickListener(MOTDetailBackClick(this))
        findViewById<FrameLayout>(ViewIds.motDetailRefreshLayout).setOnClickListener(MOTDetailRefreshClick(this))

        findViewById<RelativeLayout>(ViewIds.motDetailRetryLayout).setOnClickListener(MOTDetailRetryClick(this))

    }

    companion object {
        @JvmStatic
        fun start(context: Context, detail: MOTAddrsBean) {
            MOTDetailNavigator.startMOTDetail(context, detail)
        }
    }
}
