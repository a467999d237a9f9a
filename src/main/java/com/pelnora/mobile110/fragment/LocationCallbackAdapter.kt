package com.pelnora.mobile110.fragment

import com.baidu.location.BDLocation
import com.pelnora.util.LocationCallback
import com.pelnora.util.LocationResult

class LocationCallbackAdapter(private val function: (LocationResult, BDLocation?) -> Unit) : LocationCallback {
    override fun onLocation(result: LocationResult, location: BDLocation?) {
        function.invoke(result, location)
    }
}
