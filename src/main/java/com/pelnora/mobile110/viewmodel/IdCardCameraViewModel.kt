/*
 * Holds two bindable flags for the ID card camera screen: front starts true and taked starts
 * false.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableBoolean
import com.common.viewmodel.ActivityViewModel
import com.pelnora.mobile110.activity.IdCardCameraActivity

class IdCardCameraViewModel(activity: IdCardCameraActivity) : ActivityViewModel<IdCardCameraActivity>(activity){
    val front = ObservableBoolean(true)
    val taked = ObservableBoolean(false)
}
