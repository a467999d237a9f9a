/*
 * Dialog button handler that deletes the image in the given view through
 * MoveCarInfoViewModel.deleteImage.
 */
package com.pelnora.mobile110.viewmodel

import android.content.DialogInterface
import android.view.View

class DeleteImageClickListener(private val viewModel: MoveCarInfoViewModel, private val view: View) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        viewModel.deleteImage(view)
    }
}
