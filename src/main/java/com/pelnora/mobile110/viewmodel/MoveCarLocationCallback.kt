package com.pelnora.mobile110.viewmodel

import com.baidu.location.BDLocation
import com.pelnora.mobile110.model.UserLocInfo
import com.pelnora.util.LocationCallback
import com.pelnora.util.LocationResult

/**
 * Takes a successful fix as the car's location and shows its address in the form.
 */
class MoveCarLocationCallback(private val viewModel: MoveCarInfoViewModel) : LocationCallback {
    override fun onLocation(result: LocationResult, bdLocation: BDLocation?) {
        if (result == LocationResult.Succeed && bdLocation != null) {
            val info = UserLocInfo(bdLocation, System.currentTimeMillis(), 0)
            viewModel.carLoc = info
            viewModel.address.set(info.loc_name)
        }
    }
}
