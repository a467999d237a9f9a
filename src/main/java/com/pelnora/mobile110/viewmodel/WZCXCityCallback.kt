/*
 * Copies the city list from the reply into a new ArrayList on WZCXAddViewModel and runs
 * comparePrefix on it. A null data field leaves cityBeans as it was.
 */
package com.pelnora.mobile110.viewmodel

import com.common.callback.RequestCallback
import com.pelnora.mobile110.entity.bean.CarCityBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import java.util.ArrayList

class WZCXCityCallback(private val viewModel: WZCXAddViewModel) : RequestCallback<Any> {
    override fun onFail(e: Throwable) {

    }

    override fun onSuccess(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        handleCityListResult(o as LWBean<List<CarCityBean>>)
    }

    fun handleCityListResult(lwBean: LWBean<List<CarCityBean>>) {
        if (lwBean.data != null) {
            // Until this line runs, cityBeans can be null, and WZCXPlateChangedCallback checks for
            // that before comparing prefixes.
            viewModel.cityBeans = ArrayList()
            viewModel.cityBeans?.addAll(lwBean.data)
            viewModel.comparePrefix()
        }
    }
}
