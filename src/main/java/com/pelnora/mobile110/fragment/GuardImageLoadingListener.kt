/*
 * Image-loading callback that shows a finished advertising image in the owning
 * AdvertisingFragment: it puts the bitmap into the advertising image view and makes the
 * advertising layout visible.
 */
package com.pelnora.mobile110.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.pelnora.mobile110.ViewIds
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class GuardImageLoadingListener(internal val owner: AdvertisingFragment) : SimpleImageLoadingListener() {

    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        // The lookup through the nullable view skips everything once the fragment's view is gone
        // or lacks the image, so the later non-null assertions cannot throw.
        if(owner.view?.findViewById<ImageView>(ViewIds.advertisingImage) != null) {
            owner.view!!.findViewById<ImageView>(ViewIds.advertisingImage).setImageBitmap(loadedImage)
            owner.view!!.findViewById<View>(ViewIds.advertisingLayout).visibility = View.VISIBLE
        }
    }
}
