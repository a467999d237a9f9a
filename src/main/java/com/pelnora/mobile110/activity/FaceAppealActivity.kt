package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.common.task.TaskRunner
import com.nineoldandroids.animation.ObjectAnimator
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.ActivityFaceAppealBinding
import com.pelnora.mobile110.viewmodel.FaceAppealViewModel
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ImageUtils

/**
 * 申诉: after a failed review the user sends phone, ID number, name and a photo of themselves
 * with the card (idcard/attest/appeal); an AppealEvent tells the status screen.
 */
@LayoutId(R.layout.activity_face_appeal)
class FaceAppealActivity : BindingActivity<FaceAppealViewModel, ActivityFaceAppealBinding>() {

    var mFrontFilePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener(FaceAppealBackClickListener(this))
        binding.tipClose.setOnClickListener(FaceAppealCloseClickListener(this))
        binding.submit.setOnClickListener(FaceAppealSubmitClickListener(this))
        binding.image.setOnClickListener {
            UserIdCardChooseImageActivity.startForResult(this, REQUEST_IMAGE)
        }
        binding.agreement.setOnCheckedChangeListener { _, _ -> viewModel.checkEnable() }
    }

    fun isAgreementChecked(): Boolean {
        return findViewById<CheckBox>(R.id.agreement)?.isChecked ?: false
    }

    fun goBack() {
        finish()
    }

    fun submit() {
        if (TextUtils.isEmpty(mFrontFilePath)) {
            showToast(R.string.face_appeal_no_image)
            return
        }
        findViewById<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.VISIBLE
        TaskRunner.execute(FaceAppealUploadTask(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            mFrontFilePath = data.getStringExtra(UserIdCardChooseImageActivity.KEY_DATA)
            ImageUtils.displayImage(mFrontFilePath, findViewById<ImageView>(R.id.image))
        }
    }

    companion object {
        private const val REQUEST_IMAGE = 100

        /** Fades the tip out; FaceAppealAnimatorListener hides it at the end. */
        @JvmStatic
        fun closeTip(activity: FaceAppealActivity) {
            val tip = activity.findViewById<RelativeLayout>(ViewIds.tipLayout)
            val animator = ObjectAnimator.ofFloat(tip, "alpha", 1f, 0f)
            animator.addListener(FaceAppealAnimatorListener(activity))
            animator.setDuration(300).start()
        }
    }
}
