package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableList

/**
 * Re-checks the next button whenever the chosen photos change.
 */
class ImagePathsCallback(private val viewModel: MoveCarInfoViewModel) : ObservableList.OnListChangedCallback<ObservableList<String>>() {
    override fun onChanged(sender: ObservableList<String>) {
        viewModel.checkNextBtn()
    }

    override fun onItemRangeChanged(sender: ObservableList<String>, positionStart: Int, itemCount: Int) {
        viewModel.checkNextBtn()
    }

    override fun onItemRangeInserted(sender: ObservableList<String>, positionStart: Int, itemCount: Int) {
        viewModel.checkNextBtn()
    }

    override fun onItemRangeMoved(sender: ObservableList<String>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        viewModel.checkNextBtn()
    }

    override fun onItemRangeRemoved(sender: ObservableList<String>, positionStart: Int, itemCount: Int) {
        viewModel.checkNextBtn()
    }
}
