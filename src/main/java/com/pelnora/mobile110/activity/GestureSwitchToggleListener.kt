/*
 * Mirrors the slide switch into the stored push flag and tells the activity the new state: 1 when
 * opened and 0 when closed.
 */
package com.pelnora.mobile110.activity

import com.pelnora.mobile110.widget.SlideSwitch
import com.pelnora.util.PreferenceStore

class GestureSwitchToggleListener(private val activity: GestureSettingActivity) : SlideSwitch.SlideListener {
    override fun open() {
        PreferenceStore.setPushEnabled(true)
        activity.updateGestureState(1)
    }

    override fun close() {
        PreferenceStore.setPushEnabled(false)
        activity.updateGestureState(0)
    }
}
