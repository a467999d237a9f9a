/*
 * Discards the current shot by restarting the camera preview and clearing taked, the flag
 * IdCardCropTask sets after a capture.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class IdCardRetakeClick(internal val activity: IdCardCameraActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        onRetakeClick(v)
    }

    private fun onRetakeClick(view: View?) {
        activity.cameraHelper.restartPreview()
        activity.viewModel.taked.set(false)
    }
}
