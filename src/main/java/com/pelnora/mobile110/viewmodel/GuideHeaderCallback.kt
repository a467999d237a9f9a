/*
 * Copies up to three hot entries from the result into hot0, hot1 and hot2 on the header view
 * model; a null list changes nothing.
 */
package com.pelnora.mobile110.viewmodel

import com.common.callback.ResultCallback

class GuideHeaderCallback(private val viewModel: GuideHeaderViewModel) : ResultCallback<List<String>> {
    override fun onSuccess(o: List<String>?) {
        @Suppress("UNCHECKED_CAST")
        handleHotList(o as List<String>?)
    }

    fun handleHotList(list: List<String>?) {
        if (list != null) {
            //热门0
            if (list.size > 0) {
                viewModel.hot0.set(list[0])
            }
            //热门1
            if (list.size > 1) {
                viewModel.hot1.set(list[1])
            }
            //热门2
            if (list.size > 2) {
                viewModel.hot2.set(list[2])
            }
        }
    }
}
