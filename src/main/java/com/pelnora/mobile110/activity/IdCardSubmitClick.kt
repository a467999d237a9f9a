/*
 * Submits the bean given at construction through RequestManager and shows the loading view while
 * the request is out. IdCardSubmitCallback hides the view again and reaches the activity through
 * this object.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.IdCardBean
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ViewUtils

internal class IdCardSubmitClick(val activity: IdCardBindStep2Activity, private val bean: IdCardBean) : (View?) -> Unit {
    override fun invoke(v: View?) {
        onSubmitClick(v)
    }

    private fun onSubmitClick(view: View?) {
        ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView), true)
        RequestManager.getInstance().submitIdCard(bean, IdCardSubmitCallback(this))
    }
}
