/*
 * Holds the bound origin and destination names for a guard trip. setAddr puts a chosen address's
 * name into one of them, depending on which side the GuardChooseEvent was posted for.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.entity.event.GuardChooseEvent
import com.pelnora.mobile110.fragment.GuardTripFragment

class GuardTripViewModel(fragment: GuardTripFragment) : FragmentViewModel<GuardTripFragment>(fragment) {
    val origin = ObservableField<String>()
    val destination = ObservableField<String>()
    val visible = ObservableInt()
    fun setAddr(guardChooseEvent: GuardChooseEvent) {
        val addr = guardChooseEvent.addr.name
        // A from flag of true fills origin; any other event fills destination.
        if (guardChooseEvent.from) {
            origin.set(addr)
        } else {
            destination.set(addr)
        }
    }
}
