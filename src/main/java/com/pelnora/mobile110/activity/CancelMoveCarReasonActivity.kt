package com.pelnora.mobile110.activity

import android.os.Bundle
import android.widget.ImageButton
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.databinding.ActivityCancelmovecarReasonBinding
import com.pelnora.mobile110.entity.bean.MoveCarReasonBean
import com.pelnora.mobile110.entity.event.CancelMoveCarEvent
import com.pelnora.mobile110.viewmodel.CancelMoveCarViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 取消挪车原因: the shift (extra "id") is already cancelled; the user picks a reason, may add a
 * text, and commits it.
 */
@LayoutId(R.layout.activity_cancelmovecar_reason)
class CancelMoveCarReasonActivity : BindingActivity<CancelMoveCarViewModel, ActivityCancelmovecarReasonBinding>() {

    override fun createViewModel(): CancelMoveCarViewModel {
        return CancelMoveCarViewModel(this, intent.getIntExtra("id", 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageButton>(ViewIds.backButton).setOnClickListener(CancelMoveCarClickListener(this))
        RequestManager.getInstance().getMoveCarReasons(ReasonListCallback<List<MoveCarReasonBean>>(this))
    }

    /**
     * Leaving without a reason: the move-car screen still starts over, as after a commit.
     */
    fun confirmCancel() {
        EventBus.getDefault().post(CancelMoveCarEvent())
        finish()
    }
}
