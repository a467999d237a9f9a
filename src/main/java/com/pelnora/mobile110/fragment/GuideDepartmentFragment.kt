/*
 * Department guide screen whose view model is built from the guide id of the host GovGuideActivty.
 * Each time the fragment is shown again, the view model is asked to request data for the
 * department name last set through setDepartmentName.
 */
package com.pelnora.mobile110.fragment

import android.databinding.ViewDataBinding
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.activity.GovGuideActivty
import com.pelnora.mobile110.viewmodel.GuideDepartmentViewModel

@LayoutId(value = R.layout.fragment_guide_department)
class GuideDepartmentFragment : BaseViewModelFragment<GuideDepartmentViewModel, ViewDataBinding>() {
    companion object {
        private val TAG = GuideDepartmentFragment::class.simpleName
        fun getTag() = TAG
    }

    private var departmentName: String? = null

    fun setDepartmentName(departmentName: String?) {
        this.departmentName = departmentName
    }

    /**
     * Made public so other code can obtain one; each call goes through createViewModel and so
     * constructs a new instance.
     */
    public override fun provideViewModel(): GuideDepartmentViewModel {
        return createViewModel()
    }

    override fun createViewModel(): GuideDepartmentViewModel {
        // The cast throws ClassCastException if the fragment is hosted by any other activity; the
        // id may be null.
        val s: String? = (activity as GovGuideActivty).getGuideId()
        return GuideDepartmentViewModel(this, s)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Requests run only on becoming visible, and departmentName is still null if it was never
        // set.
        if(!hidden && getViewModel() != null) {
            getViewModel().request(departmentName)
        }
    }
}
