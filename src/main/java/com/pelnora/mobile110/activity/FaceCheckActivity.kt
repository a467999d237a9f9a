package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.util.FileUtils
import java.io.File

/**
 * 人脸验证: the user takes a photo of their face (the camera is the device's), reviews it on the
 * edit page and sends it for the face check.
 */
class FaceCheckActivity : TActivity() {

    private var facePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        facePath = savedInstanceState?.getString(KEY_FACE_PATH)
        setContentView(R.layout.activity_face_check)
        findViewById<View>(R.id.btn_start).setOnClickListener(FaceCheckClickListener(this))
        findViewById<View>(R.id.btn_close).setOnClickListener(FaceCheckCloseClickListener(this))
    }

    /** Opens the camera for the face photo. */
    fun onFaceCheck() {
        facePath = FileUtils.getAppDirectory() + File.separator + "face_" + System.currentTimeMillis() + ".jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(facePath)))
        startActivityForResult(intent, PAGE_INTO_LIVENESS)
    }

    fun close() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_FACE_PATH, facePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == Activity.RESULT_OK) {
            FaceEditActivity.startForResult(this, facePath!!)
        } else if (requestCode == FaceEditActivity.getEditPage()) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (resultCode == FaceEditActivity.RESULT_RETAKE) {
                onFaceCheck()
            }
        }
    }

    companion object {
        /** request code of the face capture */
        @JvmField
        val PAGE_INTO_LIVENESS = 1

        private const val KEY_FACE_PATH = "face_path"
    }
}
