/*
 * Fills the guide detail info screen from the bean of the host GuideDetailActivity, writing its
 * service name, organization, office, working time, telephone, conditions, notes and address into
 * text views. The telephone field gets a GuideTextClickListener bound to this fragment.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.base.BaseLayoutFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.GuideDetailActivity
import com.pelnora.util.NavigationUtil

class GuideInfoFragment : BaseLayoutFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_guide_info, container, false)
        return view
    }

    /**
     * Despite its name, this passes the text view's current text to NavigationUtil.dial.
     */
    fun copyText(textView: TextView) {
        NavigationUtil.dial(textView.text.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the cast to GuideDetailActivity and the non-null assertion on the detail throw if
        // the host has no guide detail, so this screen may only be created once the detail is
        // loaded.
        val bean = (activity as GuideDetailActivity).getGuideDetail()!!
        this.view!!.findViewById<TextView>(ViewIds.guideServiceName).text = bean.serviceName
        this.view!!.findViewById<TextView>(ViewIds.guideOrganization).text = bean.organization
        this.view!!.findViewById<TextView>(ViewIds.guideOffice).text = bean.office
        this.view!!.findViewById<TextView>(ViewIds.guideWorkTime).text = bean.workTime
        this.view!!.findViewById<TextView>(ViewIds.guideTel).text = bean.tel
        this.view!!.findViewById<TextView>(ViewIds.guideCondition).text = bean.condition
        this.view!!.findViewById<TextView>(ViewIds.guideAttentions).text = bean.attentions
        this.view!!.findViewById<TextView>(ViewIds.guideAddress).text = bean.address
        this.view!!.findViewById<TextView>(ViewIds.guideWorkTime).text = bean.workTime
        // The listener gets the fragment itself, so it can reach this fragment's public members
        // such as copyText.
        this.view!!.findViewById<TextView>(ViewIds.guideTel).setOnClickListener(GuideTextClickListener(this))
    }
}
