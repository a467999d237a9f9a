/*
 * Passes the slide switch's open and close events to switchOpen on WZCXAddViewModel as true and
 * false.
 */
package com.pelnora.mobile110.viewmodel

import com.pelnora.mobile110.widget.SlideSwitch

class WZCXSwitchListener(private val viewModel: WZCXAddViewModel) : SlideSwitch.SlideListener {
    override fun open() {
        viewModel.switchOpen(true)
    }

    override fun close() {
        viewModel.switchOpen(false)
    }
}
