/*
 * Crops the captured camera bitmap off the main thread to the area of the ID card frame, then
 * hands the crop to the activity. The frame size is read from the idcard_camera_front drawable
 * without decoding its pixels.
 */
package com.pelnora.mobile110.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.common.task.AsyncTask
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ViewUtils
import com.pelnora.util.ScreenUtil

class IdCardCropTask(
        private val activity: IdCardCameraActivity,
        private val sourceBitmap: Bitmap) : AsyncTask<Any?>() {

    override fun run(): Any? {
        return cropFrame()
    }

    override fun result(result: Any?) {
        // The cast relies on run always returning the Bitmap from cropFrame.
        onCropFinished(result as Bitmap)
    }


    private fun cropFrame(): Bitmap {
        val options = BitmapFactory.Options()
        // With only bounds decoded, outWidth and outHeight hold the drawable's size and no bitmap
        // is allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(activity.resources, R.drawable.idcard_camera_front, options)
        val frameHeight = options.outHeight
        val frameWidth = options.outWidth
        val frameMargin = ScreenUtil.dpToPx(180f)
        ScreenUtil.dpToPx(20f)
        // Centres the crop horizontally and puts its bottom frameMargin pixels above the source's
        // bottom edge. For example, a 1080x1920 source, a 600x400 frame and a 540 px margin give x
        // = 240, y = 980. createBitmap throws IllegalArgumentException if the rectangle leaves the
        // source.
        return Bitmap.createBitmap(sourceBitmap, sourceBitmap.width / 2 - frameWidth / 2, sourceBitmap.height - frameMargin - frameHeight, frameWidth, frameHeight)
    }

    /**
     * Hides the loading view, re-enables the shutter for IdCardCaptureClick, stores the crop for
     * the save tasks and sets taked.
     */
    private fun onCropFinished(result: Bitmap) {
        ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.idCardCameraLoading), false)
        activity.pictureEnabled = true
        activity.capturedBitmap = result
        activity.viewModel.taked.set(true)
    }
}
