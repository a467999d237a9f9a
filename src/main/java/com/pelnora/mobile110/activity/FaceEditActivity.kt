package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.common.activity.TActivity
import com.common.callback.ResultCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.common.FaceCheckState
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.FaceEvent
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ImageUtils
import com.pelnora.util.ToastManager
import com.pelnora.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Shows the face photo just taken: retake it, or send it (idcard/check/face, the image as base64
 * text); RESULT_OK when the check passes.
 */
class FaceEditActivity : TActivity() {

    private lateinit var path: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_edit)
        path = intent.getStringExtra(KEY_PATH) ?: ""
        findViewById<ImageView>(R.id.image).setImageBitmap(BitmapFactory.decodeFile(path))
        findViewById<View>(R.id.btn_finish).setOnClickListener(FaceEditFinishClickListener(this))
        findViewById<View>(R.id.btn_retake).setOnClickListener(FaceEditRetakeClickListener(this))
        findViewById<View>(R.id.btn_save).setOnClickListener(FaceEditSaveClickListener(this))
    }

    fun retake() {
        setResult(RESULT_RETAKE)
        finish()
    }

    fun save() {
        ViewUtils.setVisible(findViewById<IndeterminateLoadingView>(R.id.loading), true)
        val image = Base64.encodeToString(File(ImageUtils.compressImagePath(path)).readBytes(), Base64.NO_WRAP)
        RequestManager.getInstance().getFaceCheckState(image, object : ResultCallback<LWBean<FaceCheckState>> {
            override fun onSuccess(result: LWBean<FaceCheckState>) {
                ViewUtils.setVisible(findViewById<IndeterminateLoadingView>(R.id.loading), false)
                if (result.data != null && result.data.status == 1) {
                    ToastManager.getInstance().showToast(getString(R.string.face_check_passed))
                    EventBus.getDefault().post(FaceEvent())
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    ToastManager.getInstance().showToast(getString(R.string.face_check_failed))
                }
            }
        })
    }

    companion object {
        private const val KEY_PATH = "path"
        private const val EDIT_PAGE = 2
        const val RESULT_RETAKE = Activity.RESULT_FIRST_USER

        @JvmStatic
        fun getEditPage(): Int {
            return EDIT_PAGE
        }

        fun startForResult(activity: Activity, path: String) {
            val intent = Intent(activity, FaceEditActivity::class.java)
            intent.putExtra(KEY_PATH, path)
            activity.startActivityForResult(intent, EDIT_PAGE)
        }
    }
}
