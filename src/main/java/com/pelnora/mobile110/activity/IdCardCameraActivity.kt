/*
 * Runs an in-app camera for photographing the ID card and sending the pictures for recognition.
 * The camera is opened in onResume and released in onPause, while the preview starts only once the
 * TextureView reports its surface is available. The capture, retake, close and confirm clicks go
 * to separate click objects that receive this activity and work on its internal fields. A taken
 * picture is cropped by IdCardCropTask through TaskRunner, and uploadIdCard sends the stored front
 * and back paths to RequestManager with IdCardRecognizeCallback.
 */
package com.pelnora.mobile110.activity

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.TextureView
import android.widget.ImageButton
import android.widget.ImageView
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.common.task.TaskRunner
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.databinding.ActivityIdcardCameraBinding
import com.pelnora.mobile110.viewmodel.IdCardCameraViewModel
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.CameraHelper
import com.pelnora.util.ViewUtils
import org.jetbrains.anko.onClick

@LayoutId(R.layout.activity_idcard_camera)
class IdCardCameraActivity : BindingActivity<IdCardCameraViewModel, ActivityIdcardCameraBinding>(), Camera.PictureCallback, TextureView.SurfaceTextureListener {

    internal lateinit var cameraHelper : CameraHelper
    internal lateinit var camera : Camera
    internal var capturedBitmap : Bitmap? = null
    /**
     * Both paths start empty and uploadIdCard sends them exactly as they stand, so they must be
     * set before it runs.
     */
    internal var frontImagePath : String = ""
    internal var backImagePath : String = ""
    internal var pictureEnabled : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before onResume, which opens the camera through it, and before the surface
        // callback starts the preview; onCreate always runs first, so this order holds.
        cameraHelper = CameraHelper()

        findViewById<TextureView>(ViewIds.idCardCameraPreview).surfaceTextureListener = this

        findViewById<ImageView>(ViewIds.idCardCameraCapture).onClick(IdCardCaptureClick(this))
        findViewById<ImageView>(ViewIds.idCardCameraRetake).onClick(IdCardRetakeClick(this))
        findViewById<ImageButton>(ViewIds.idCardCameraClose).onClick(IdCardCameraCloseClick(this))
        findViewById<ImageView>(ViewIds.idCardCameraConfirm).onClick(IdCardConfirmClick(this))
    }

    /**
     * The callback's byte data is not used; the image is the preview TextureView's current frame,
     * and cropping runs through TaskRunner while the loading view is shown.
     */
    override fun onPictureTaken(data: ByteArray, camera: Camera) {
        ViewUtils.setVisible(findViewById<IndeterminateLoadingView>(ViewIds.idCardCameraLoading), true)
        val bitmap = findViewById<TextureView>(ViewIds.idCardCameraPreview).bitmap
        TaskRunner.execute(IdCardCropTask(this, bitmap))
    }

    public override fun onResume() {
        super.onResume()
        if (cameraHelper != null) {
            // The camera is reopened on every resume and the returned Camera is kept for the
            // helper objects that receive this activity.
            camera = cameraHelper.openCamera(this)
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        // The preview can start only here, once the surface exists; before this point the
        // TextureView has no surface to draw into.
        cameraHelper.startPreview(findViewById<TextureView>(ViewIds.idCardCameraPreview).surfaceTexture)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
    }

    public override fun onPause() {
        super.onPause()
        if (cameraHelper != null) {
            cameraHelper.releaseCamera()
        }
        // Pausing releases the camera and also finishes the screen, so covering or leaving this
        // activity ends the capture flow instead of resuming it later.
        finish()
    }

    internal fun uploadIdCard() {
        // The loading view is shown before the request starts; nothing in this class hides it
        // again.
        ViewUtils.setVisible(findViewById<IndeterminateLoadingView>(ViewIds.idCardCameraLoading), true)
        RequestManager.getInstance().uploadIdCard(frontImagePath, backImagePath, IdCardRecognizeCallback(this))
    }
}
