/*
 * Runs the move-car flow: on creation it shows a loading view, asks for location and storage
 * permissions and fetches the current move-car status, and status codes passed to dispatchStatus
 * become page ids that switchFragment turns into fragments in the container. Fragments and
 * callbacks talk back through EventBus events that start or stop polling for one shift id, reset
 * or cancel the flow, toggle the loading and bottom views, or close the screen. shiftId,
 * statusBean, pollingEnabled and tipShown are the shared state. Polling only sends requests while
 * pollingEnabled is true, which onPolling sets and cancel, reset, stop and onDestroy clear.
 */
package com.pelnora.mobile110.activity

import android.Manifest
import android.app.Fragment
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean
import com.pelnora.mobile110.entity.event.CancelMoveCarEvent
import com.pelnora.mobile110.entity.event.MoveCarBottomVisbleEvent
import com.pelnora.mobile110.entity.event.MoveCarCallOwnerEvent
import com.pelnora.mobile110.entity.event.MoveCarCallOwnerEvent2
import com.pelnora.mobile110.entity.event.MoveCarFinishEvent
import com.pelnora.mobile110.entity.event.MoveCarIdEvent
import com.pelnora.mobile110.entity.event.MoveCarLoadingEvent
import com.pelnora.mobile110.entity.event.MoveCarNotReachEvent
import com.pelnora.mobile110.entity.event.MoveCarResetEvent
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.mobile110.entity.event.MoveCarStopPollEvent
import com.pelnora.mobile110.fragment.MoveCarCalledFragment
import com.pelnora.mobile110.fragment.MoveCarNotReachFragment
import com.pelnora.mobile110.fragment.MoveCarOverFragment
import com.pelnora.mobile110.fragment.MoveCarConnectingFragment
import com.pelnora.mobile110.fragment.MoveCarUnansweredFragment
import com.pelnora.mobile110.fragment.MoveCarUncontactFragment
import com.pelnora.mobile110.fragment.MoveCarInfoFragment
import com.pelnora.mobile110.fragment.MoveCarCallingFragment
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.util.DialogUtils
import com.pelnora.util.AppLogger
import com.pelnora.util.ViewUtils
import kr.co.namee.permissiongen.PermissionGen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

/**
 * 移车主页
 */

class MoveCarMainActivity : TActivity() {

    companion object {
        // page ids (1..8) and status codes share these values
        var STATE_START = 1
        var STATE_WAIT_OWNER = 2
        var STATE_CALL_OWNER = 3
        var STATE_NOT_REACH = 4
        var STATE_SHIFT_IN = 5
        var STATE_SHIFT_OUT = 6
        var STATE_CAR_ON_WAY = 7
        var STATE_CAR_PICKED = 8
        val STATE_NONE = 0
        var STATE_FINISHING = 10
        var STATE_CAR_BACK = 11
        var STATE_CAR_RETRIEVED = 12
        var STATE_CAR_RELEASE = 13
        var STATE_OWNER_CALLED = 20
        var STATE_OWNER_NOT_CALL = 21
        var STATE_FINISH_ALL = 22
        var STATE_REGISTERED = 23
        var STATE_BOUND = 24
        var STATE_RESET = 40

        /**
         * 刷新信息的状态
         */
        @JvmStatic
        fun refreshStatus(mac: MoveCarMainActivity) {
            mac.requestShiftStatus()
        }
    }

    //current fragment
    private var currentPage = 0
    //current step
    var step = 0
    //移车id
    var shiftId = 0
    //移车状态
    var statusBean: MoveCarStatusBean? = null
    var callerNames: List<String>? = null

    var loadingShown = false
    /**
     * Limits the registered-state tip dialog to one showing per status refresh: requestShiftStatus
     * clears it and dispatchStatus sets it when the dialog opens.
     */
    private var tipShown = false

    /**
     * Gates pollShiftStatus: true lets each call send a record request, false makes it do nothing.
     */
    var pollingEnabled = true
    /**
     * Cleared by a cancel and copied from the event on a reset.
     */
    var pullCarAgain = false

    /**
     * request shift status
     */
    private fun requestShiftStatus() {
        // Cleared before each refresh so a later dispatchStatus with the registered state can show
        // the tip dialog again.
        tipShown = false
        // Asks for the current shiftId, which is 0 after a reset or cancel until onPolling sets it
        // again.
        RequestManager.getInstance().getStringResource(shiftId, MoveCarUrlCallback(this))
    }

    //lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movecar_main)

        // The loading view starts visible; MoveCarLoadingEvent toggles it later.
        ViewUtils.setVisible(find<IndeterminateLoadingView>(ViewIds.loadingView), true)
        bindButtonListeners()

        requestLocationPermission()
        // Initial status fetch; onReset and onCancelMoveCar repeat this same call after clearing
        // their state.
        requestMoveCarState()

    }

    /**
     * request location and storage permissions
     */
    private fun requestLocationPermission() {
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Uses request code 100; the grant results come back through onRequestPermissionsResult,
        // which hands them to PermissionGen.
        PermissionGen.with(this@MoveCarMainActivity).addRequestCode(100).permissions(*perms).request()
    }

    /**
     * dispatch status
     * @param status status
     */
    fun dispatchStatus(status: Int) {
        // Status 12 or any finished state (21 to 24) picks its page from the record's countdown;
        // the other handled codes map one-to-one onto pages, and a code not listed leaves the page
        // unchanged.
        if (status == STATE_CAR_RETRIEVED || isCarFinishedState(status)) {
            var countDown: Long = 0
            // countDown stays 0 when the bean, record or countdown is null, so a missing countdown
            // leads to the not-reached page.
            statusBean?.shiftRecord?.countDownMillisecond?.let { countDown = it.toLong() }
            AppLogger.logError("countDownTime:" + countDown!!)
            // Example: status 22 with countdown 0 shows page 4 (not reached); with 30000 it shows
            // page 3 (call owner).
            if (countDown!! <= 0) {
                switchFragment(STATE_NOT_REACH)
            } else {
                switchFragment(STATE_CALL_OWNER)
            }

            // Only status 23 shows the tip naming the caller, and only once until
            // requestShiftStatus clears tipShown.
            val shouldShowDialog = (status == STATE_REGISTERED && !tipShown)
            if (shouldShowDialog) {
                tipShown = true
                val caller = statusBean?.shiftRecord?.caller
                val contentStringId = getString(R.string.movecar_txt_tip4, caller)
                DialogUtils.showMessageDialog(this, contentStringId, null)
            }

        } else if (status == STATE_NONE) {
            // Mapping: 0 goes to page 1, 10 to 2, 11 to 5, 13 to 6, 40 to 7 and 20 to 8.
            switchFragment(STATE_START)
        } else if (status == STATE_FINISHING) {
            switchFragment(STATE_WAIT_OWNER)
        } else if (status == STATE_CAR_BACK) {
            switchFragment(STATE_SHIFT_IN)
        } else if (status == STATE_CAR_RELEASE) {
            switchFragment(STATE_SHIFT_OUT)
        } else if (status == STATE_RESET) {
            switchFragment(STATE_CAR_ON_WAY)
        } else if (status == STATE_OWNER_CALLED) {
            switchFragment(STATE_CAR_PICKED)
        }
    }

    /**
     * switch fragment
     * @param status state
     */
    fun switchFragment(status: Int) {
        // The same page id is stored here, picks the fragment and decides below whether the bottom
        // bar shows.
        currentPage = status
        var fragment: Fragment? = null
        if (status == STATE_WAIT_OWNER) {
            fragment = MoveCarCallingFragment()
        } else if (status == STATE_CALL_OWNER) {
            fragment = MoveCarCalledFragment()
        } else if (status == STATE_NOT_REACH) {
            fragment = MoveCarNotReachFragment()
        } else if (status == STATE_SHIFT_IN) {
            fragment = MoveCarUnansweredFragment()
        } else if (status == STATE_SHIFT_OUT) {
            fragment = MoveCarUncontactFragment()
        } else if (status == STATE_CAR_ON_WAY) {
            fragment = MoveCarOverFragment()
        } else if (status == STATE_CAR_PICKED) {
            fragment = MoveCarConnectingFragment()
        } else if (status == STATE_START) {
            // The start page gets show_toast_type and download_url as arguments only when the
            // launching intent's show_toast_type is exactly "1"; otherwise it has no arguments.
            var hmLogin = MoveCarInfoFragment()
            val bundle = Bundle()
            var showToast = intent.getStringExtra("show_toast_type")
            if (showToast != null && showToast.isNotEmpty() && showToast == "1") { //用于判断状态
                bundle.putString("show_toast_type", showToast)
                var downloadUrl = intent.getStringExtra("download_url")
                bundle.putString("download_url", downloadUrl)
                hmLogin.arguments = bundle
            }
            fragment = hmLogin
        }

        // commitAllowingStateLoss lets the replace go through even after the activity's state was
        // saved, at the cost that the change may be lost on restore.
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()

        // The bottom bar shows only for pages 2, 3 and 4; onShowBottom can override this later.
        val shouldShowBottom = status == STATE_WAIT_OWNER || status == STATE_CALL_OWNER || status == STATE_NOT_REACH
        ViewUtils.setVisible(find<LinearLayout>(ViewIds.bottomLayout), shouldShowBottom)
    }

    /**
     * True for status 10, 12 or any of the finished states 21 to 24.
     */
    fun isCarActiveState(status: Int): Boolean {
        return status == STATE_FINISHING || status == STATE_CAR_RETRIEVED || isCarFinishedState(status)
    }

    /**
     * Statuses 21, 22, 23 and 24; dispatchStatus treats these like 12 when choosing between the
     * call-owner and not-reached pages.
     */
    fun isCarFinishedState(status: Int): Boolean {
        return status == STATE_OWNER_NOT_CALL || status == STATE_FINISH_ALL ||
                status == STATE_REGISTERED || status == STATE_BOUND
    }

    /**
     * poll shift status
     * @param shiftId shiftId
     */
    fun pollShiftStatus(shiftId: Int) {
        // With polling off the call does nothing; the callback gets both this activity and the
        // shift id of this request.
        if (pollingEnabled)
            RequestManager.getInstance().getMoveCarRecord(shiftId, MoveCarRecordCallback(this, shiftId))
    }

    /**
     * bind button listeners
     */
    private fun bindButtonListeners() {
        // Both handlers are given this activity to act on.
        find<TextView>(ViewIds.tipText).onClick(MoveCarTipClickHandler(this))
        find<TextView>(ViewIds.pullText).onClick(MoveCarPullClickHandler(this))
    }

    /**
     * 请求车辆信息
     */
    private fun requestMoveCarState() {
        // Status fetch without a shift id, used on creation and after a reset or cancel.
        RequestManager.getInstance().getMoveCarStatus(MoveCarStatusCallback(this))
    }

    /**
     * on calledOwner
     * @param event event
     */
    @Subscribe
    fun onCalledOwner(event: MoveCarCallOwnerEvent) {
        // Takes the last four characters of the caller, so the caller must have at least four; a
        // null bean, record or caller gives a null suffix.
        val phoneNumberSuffix = statusBean?.shiftRecord?.caller?.substring(statusBean!!.shiftRecord!!.caller!!.length - 4)
        val contentStringId = getString(R.string.movecar_dialog_tip, phoneNumberSuffix, statusBean?.servicePhone)
        val titleStringId = getString(R.string.movecar_dialog_tip2)
        // Confirm goes to MoveCarDialogClickListener with this activity; cancel has no listener.
        DialogUtils.showDialog(this, titleStringId, contentStringId, getString(R.string.ok), getString(R.string.cancel), MoveCarDialogClickListener(this), null)
    }

    /**
     * 车主联系后
     * @param event event
     */
    @Subscribe
    fun onCalledOwner2(event: MoveCarCallOwnerEvent2) {
        // Refreshes the shift status for the current shiftId, which also re-arms the tip dialog.
        requestShiftStatus()
    }


    /**
     * cancel move car
     */
    @Subscribe
    fun onCancelMoveCar(event: CancelMoveCarEvent) {
        // Cancel clears all flow state, including statusBean and pullCarAgain, before fetching the
        // status again; onReset differs by keeping statusBean and taking pullCarAgain from its
        // event.
        pollingEnabled = false
        pullCarAgain = false
        statusBean = null
        step = 0
        shiftId = 0
        requestMoveCarState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, mGrantResults: IntArray) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, mGrantResults)
    }

    /**
     * show or hide bottom
     * @param event event
     */
    @Subscribe
    fun onShowBottom(event: MoveCarBottomVisbleEvent) {
        // Overrides the visibility that switchFragment last set for the bottom bar.
        ViewUtils.setVisible(find<LinearLayout>(ViewIds.bottomLayout), event.visble)
    }

    /**
     * on owner not reached
     * @param event event
     */
    @Subscribe
    fun onNotReach(event: MoveCarNotReachEvent) {
        // Posted sticky before the switch so the new not-reached fragment can still receive the
        // current status bean when it subscribes afterwards.
        EventBus.getDefault().postSticky(MoveCarStatusEvent(statusBean))
        switchFragment(STATE_NOT_REACH)
    }

    /**
     * on start polling
     * @param event event
     */
    @Subscribe
    fun onPolling(event: MoveCarIdEvent) {
        // Stores the event's shift id so later status refreshes use it, then sends the first poll.
        pollingEnabled = true
        shiftId = event.shiftId
        pollShiftStatus(event.shiftId)
    }

    /**
     * reset
     */
    @Subscribe
    fun onReset(event: MoveCarResetEvent) {
        pollingEnabled = false
        pullCarAgain = event.pullCarAgain
        step = 0
        shiftId = 0
        requestMoveCarState()
    }

    /**
     * on stop polling
     * @param event event
     */
    @Subscribe
    fun onStopPoll(event: MoveCarStopPollEvent) {
        pollingEnabled = false
    }

    /**
     * on move car finished
     * @param event event
     */
    @Subscribe
    fun onMoveFinish(event: MoveCarFinishEvent) {
        finish()
    }

    @Subscribe
    fun onLoading(event: MoveCarLoadingEvent) {
        ViewUtils.setVisible(find<IndeterminateLoadingView>(ViewIds.loadingView), event.loading)
    }

    /**
     * lifecycle
     */
    override fun onDestroy() {
        super.onDestroy()
        // With polling off after destruction, any later pollShiftStatus call sends no request.
        pollingEnabled = false
    }
}
