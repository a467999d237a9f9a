/*
 * Holds the guide header's area choices and posts a GuideQueryEvent with code 1 when one is
 * tapped. The located city is read from LocationHelper's last fix at construction. After onRefresh
 * it is updated through locationListener, which stays attached until registerLocation(false) is
 * called. hot0 to hot2 are only read in this class, never set.
 */
package com.pelnora.mobile110.viewmodel

import android.content.Context
import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.baidu.location.BDLocation
import com.common.viewmodel.BaseViewModel
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.event.GuideQueryEvent
import com.pelnora.util.LocationHelper
import com.pelnora.util.LocationResult
import org.greenrobot.eventbus.EventBus

class GuideHeaderViewModel(context: Context) : BaseViewModel(context) {

    var location = ObservableField<String>()
    var hot0 = ObservableField<String>()
    var hot1 = ObservableField<String>()
    var hot2 = ObservableField<String>()
    /**
     * Index of the chosen area, or -1 for none; 0 is the located city and 1 to 3 map to hot0 to
     * hot2.
     */
    var select = ObservableInt(-1)

    init {
        LocationHelper.getInstance().lastLocation?.let {
            location.set(it.city)
        }
        RequestManager.getInstance().getTags(GuideHeaderCallback(this))
    }

    /**
     * Kept as a property so the same lambda instance reaches both addListener and removeListener.
     * A null fix clears the shown city.
     */
    val locationListener: (LocationResult, BDLocation?) -> Unit = { _, location ->
        this.location.set(location?.city)
    }

    fun onRefresh() {
        // Attaches the listener before locating starts, so a result delivered during startLocating
        // is still received.
        registerLocation(true)
        LocationHelper.getInstance().startLocating()
    }

    fun onSelectArea(index: Int) {
        val event = GuideQueryEvent(1)
        // Tapping the selected index again clears it. For example, with select at 2, tapping 2
        // sets -1 with area null, while tapping 3 sets 3 with area taken from hot2. An index
        // outside 0 to 3 is stored but leaves area unset.
        if (select.get() == index) {
            select.set(-1)
            event.area = null
        } else {
            select.set(index)
            when (index) {
                0 -> event.area = location.get()
                1 -> event.area = hot0.get()
                2 -> event.area = hot1.get()
                3 -> event.area = hot2.get()
            }
        }
        // Posted in both branches, so a deselect also sends a query.
        EventBus.getDefault().post(event)
    }

    fun registerLocation(register: Boolean) {
        if (register) {
            LocationHelper.getInstance().addListener(locationListener)
        } else {
            LocationHelper.getInstance().removeListener(locationListener)
        }
    }
}
