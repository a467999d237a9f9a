/*
 * Input screen bound to WZCXAddViewModel and tagged with the stat ids in its annotations. onCreate
 * installs input filters on the car number and three code fields and wires the action icon, tip
 * icon and tip layout to their listeners. The tip layout grows from zero to full size, then
 * shrinks toward the tip icon, and WZCXAddAnimatorListener runs when the shrink finishes. The
 * companion's runAnimateIn and runAnimateOut give other classes access to these private
 * animations. A CarTransFinishEvent, posted by CarTransLoadCallback on success, finishes the
 * screen.
 */
package com.pelnora.mobile110.activity

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.event.CarTransFinishEvent
import com.pelnora.mobile110.stat.ActionId
import com.pelnora.mobile110.stat.ModuleId
import com.pelnora.mobile110.viewmodel.WZCXAddViewModel
import com.pelnora.util.RecyclerViewUtil
import com.pelnora.util.ToastManager
import com.nineoldandroids.view.ViewPropertyAnimator
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.onClick

@LayoutId(R.layout.activity_wzcx_add)
@ActionId(12289)
@ModuleId(768)
class WZCXAddActivity : BindingActivity<WZCXAddViewModel, ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun runAnimateIn(activity: WZCXAddActivity) {
            activity.animateIn()
        }

        @JvmStatic
        fun runAnimateOut(activity: WZCXAddActivity) {
            activity.animateOut()
        }
    }

    private fun animateIn(){
        // The layout is made visible at scale 0 so the animation grows it to full size over 300
        // ms. Its pivot is whatever was last set, so after animateOut it grows out of the tip icon
        // point.
        findViewById<RelativeLayout>(ViewIds.tipLayout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(ViewIds.tipLayout).scaleX = 0f
        findViewById<RelativeLayout>(ViewIds.tipLayout).scaleY = 0f
        val animator = ViewPropertyAnimator.animate(findViewById<RelativeLayout>(ViewIds.tipLayout))
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
        // Clearing the listener keeps one set earlier, such as animateOut's
        // WZCXAddAnimatorListener, from being called when this grow ends.
        animator.setListener(null)
        animator.start()
    }

    // Shrinks the tip layout back towards the tip icon
    private fun animateOut(){
        val loc = IntArray(2)
        findViewById<ImageView>(ViewIds.tipIcon).getLocationInWindow(loc)
        // The pivot is the top-centre of the icon in window coordinates. For example, an icon at
        // (600, 80) that is 48 wide gives a pivot of (624, 80).
        val pivotX = loc[0] + findViewById<ImageView>(ViewIds.tipIcon).width/2
        val pivotY = loc[1]
        findViewById<RelativeLayout>(ViewIds.tipLayout).pivotX = pivotX.toFloat()
        findViewById<RelativeLayout>(ViewIds.tipLayout).pivotY = pivotY.toFloat()
        val animator = ViewPropertyAnimator.animate(findViewById<RelativeLayout>(ViewIds.tipLayout))
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(300)
        // Only the shrink has a listener, so anything that must happen after closing belongs in
        // WZCXAddAnimatorListener.
        animator.setListener(WZCXAddAnimatorListener(this))
        animator.start()
    }

    override fun createViewModel(): WZCXAddViewModel {
        // When the intent lacks the extras, car_bind defaults to true and open to false.
        val carBind = intent.getBooleanExtra("car_bind", true)
        val open = intent.getBooleanExtra("open",false)
        return WZCXAddViewModel(this, carBind, open)
    }

    /**
     * Shows the wzcx_tip_content string through the shared ToastManager; it is public so other
     * classes can call it.
     */
    fun showTipToast(){
        ToastManager.getInstance().showToast(getString(R.string.wzcx_tip_content))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filters run in array order, so typed text is upper-cased first and then checked against
        // the allowed characters. For example, "a" becomes "A" before the up_letter_digits check.
        // The three code fields share this array.
        val chFilters = arrayOf<InputFilter>(InputFilter.AllCaps(), DigitsKeyListener.getInstance(getString(R.string.up_letter_digits)))
        // The car number field is upper-cased and limited to carnumber_filter characters. It is
        // then cut to 7 characters by LengthFilter and finally passed through leadingDigitFilter.
        val filters = arrayOf<InputFilter>(InputFilter.AllCaps(), DigitsKeyListener.getInstance(getString(R.string.carnumber_filter)),
                InputFilter.LengthFilter(7), RecyclerViewUtil.leadingDigitFilter)

        findViewById<EditText>(ViewIds.carNumberInput).filters = filters
        findViewById<EditText>(ViewIds.codeInputFirst).filters = chFilters
        findViewById<EditText>(ViewIds.codeInputSecond).filters = chFilters
        findViewById<EditText>(ViewIds.codeInputThird).filters = chFilters

        // The action icon uses Anko's onClick, while the tip icon and tip layout use plain
        // setOnClickListener.
        findViewById<ImageView>(ViewIds.actionIcon).onClick(
                WZCXAddViewClickHandler(this))
        findViewById<ImageView>(ViewIds.tipIcon).setOnClickListener (
                WZCXAddFirstClickListener(this))
        findViewById<RelativeLayout>(ViewIds.tipLayout).setOnClickListener(
                WZCXAddSecondClickListener(this))
    }

    /**
     * Because CarTransLoadCallback posts CarTransFinishEvent after a successful request, this
     * screen closes when that request succeeds. It does so only while registered with EventBus.
     */
    @Subscribe
    fun onRrefresh(event: CarTransFinishEvent) {
        finish()
    }

}
