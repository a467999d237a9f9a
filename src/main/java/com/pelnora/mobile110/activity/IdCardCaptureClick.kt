/*
 * Shutter click handler that takes one picture at a time, passing the activity as the JPEG picture
 * callback.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class IdCardCaptureClick(internal val activity: IdCardCameraActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        onCaptureClick(v)
    }

    private fun onCaptureClick(view: View?) {
        try {
            if (activity.pictureEnabled) {
                // Cleared before the call so repeated taps do nothing until IdCardCropTask sets
                // pictureEnabled true again after cropping.
                activity.pictureEnabled = false
                activity.camera.takePicture(null, null, activity)
            }
        } catch (e: Error) {
        }
    }
}
