/*
 * Holds the bound form state for cancelling a move-car request. onCommit raises loading, then
 * sends the chosen reasonId, the typed content and shiftId to RequestManager, with a
 * CancelMoveCarCallback wrapping this view model.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.common.viewmodel.ActivityViewModel
import com.pelnora.mobile110.activity.CancelMoveCarReasonActivity
import com.pelnora.mobile110.api.RequestManager

class CancelMoveCarViewModel(activity: CancelMoveCarReasonActivity, var shiftId: Int) : ActivityViewModel<CancelMoveCarReasonActivity>(activity) {
    var reasonId = 0
    var content = ObservableField<String>()
    var loading = ObservableBoolean()
    var enabled = ObservableBoolean()
    fun onCommit() {
        loading.set(true)
        RequestManager.getInstance().cancelMoveCar(reasonId, content.get(), shiftId, CancelMoveCarCallback(this))
    }
}
