package com.pelnora.mobile110.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.baidu.location.BDLocation
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.Message2
import com.pelnora.mobile110.MessageBus
import com.pelnora.mobile110.MessageListener
import com.pelnora.mobile110.MessageType
import com.pelnora.mobile110.R
import com.pelnora.mobile110.activity.CommonScanActivity
import com.pelnora.mobile110.activity.LocationActivity
import com.pelnora.mobile110.activity.MessageActivity
import com.pelnora.mobile110.databinding.FragmentHomeBinding
import com.pelnora.mobile110.viewmodel.HomeFragmentViewModel
import com.pelnora.util.LocationHelper
import com.pelnora.util.LocationResult
import com.pelnora.util.PreferenceStore
import com.pelnora.util.RecyclerViewUtil
import com.pelnora.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_home.*
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

@LayoutId(value = R.layout.fragment_home)
class HomeFragment : BaseViewModelFragment<HomeFragmentViewModel, FragmentHomeBinding>(), MessageListener {

    companion object HomeFragmentTags {
        val TAG = HomeFragment::class.java.simpleName
    }

    /**
     * Runs for every location result, but only a successful, non-null fix requests the feed and
     * updates the city. Any exception thrown inside is swallowed.
     */
    private val locationCallback = LocationCallbackAdapter { locationType: LocationResult, location: BDLocation? ->
        try {
            if (locationType == LocationResult.Succeed) {
                if (location != null) {
                    viewModel.requestFeed(location.cityCode)
                }
                // The view can already be gone here. The listener stays registered until
                // onDestroy, which comes after onDestroyView.
                if (tv_city != null) {
                    if (location != null) {
                        showCity(location.city)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showCity(city: String?) {
        tv_city.text = city
        viewModel.requestIcons(city)
    }

    /**
     * The same locationCallback instance is passed both ways so that removal matches the listener
     * that was added.
     */
    fun registerLocationListener(register: Boolean) {
        if (register) {
            LocationHelper.getInstance().addListener(locationCallback)
        } else {
            LocationHelper.getInstance().removeListener(locationCallback)
        }
    }

    fun refreshLocation() {
        LocationHelper.getInstance().startLocating()
    }

    override fun handleMessage(msg: Message2): Boolean {
        if (msg.type == MessageType.USER_MESSAGE_UNREAD_COUNT) {
            // For this message type the value must be a Long, otherwise the cast throws.
            val count: Long = msg.value as Long
            tv_unread_count.text = count.toString()
            ViewUtils.setVisible(tv_unread_count, count > 0)
        }
        return false
    }

    override fun isSupported(messageType: MessageType?): Boolean {
        return messageType == MessageType.USER_MESSAGE_UNREAD_COUNT
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The city comes from the result's "city" extra and may be null, which clears the label.
        if (resultCode == Activity.RESULT_OK && requestCode == LocationActivity.requestCode) {
            showCity(data?.getStringExtra("city"))
        }
    }

    /**
     * Location and bus listeners follow the fragment lifecycle, not the view lifecycle, so
     * callbacks can arrive while no view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLocationListener(true)
        MessageBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        registerLocationListener(false)
        MessageBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.feedRefresh.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headerHeight = resources.getDimension(R.dimen.home_banner_height).toInt()

        // 设置标题背景和文字透明
        view_title_bg.alpha = 0f
        tv_title.alpha = 0f
        layout_title.requestLayout()

        home_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                val offset = RecyclerViewUtil.getScrollOffset(recyclerView)
                // The title fades in over the banner height. With a 400px banner, a 200px scroll
                // gives alpha 0.5. Past the banner the value keeps growing above 1.
                val alpha = offset * 1.0f / headerHeight
                view_title_bg.alpha = alpha
                tv_title.alpha = alpha

                // True while part of the banner is still visible.
                viewModel.alpha.set(alpha < 1)
            }
        })

        // Starts a new fix, then immediately shows the city text already in the layout and loads
        // icons for it.
        refreshLocation()
        showCity(tv_city.text.toString())

        tv_city.onClick {
            viewModel.getPoliceId()
        }
        // 扫一扫
        iv_scan.onClick {
            startActivity<CommonScanActivity>()
        }
        // 进入消息页
        layout_message.onClick {
            startActivity<MessageActivity>()
        }

        // The hint dialog appears on every view creation until the server_agreement preference
        // becomes true.
        if (!PreferenceStore.getBoolPref("server_agreement", false)) {
            val dialog = HomeHintDialogFragment()
            dialog.show(fragmentManager, "homehint")
        }
    }
}
