/*
 * Shows a guide's material list and copies it to the clipboard. The one list passed to the
 * constructor feeds the enable flag, the adapter and onCopy.
 */
package com.pelnora.mobile110.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.common.adapter.ListAdapter
import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.R
import com.pelnora.mobile110.entity.bean.GuideDetailBean
import com.pelnora.mobile110.fragment.GuideLinkFragment
import com.pelnora.util.ToastManager

class GuideLinkViewModel(fragment: GuideLinkFragment, private val meterials: List<GuideDetailBean.Material>?) : FragmentViewModel<GuideLinkFragment>(fragment) {

    var adapter = ObservableField<ListAdapter<GuideDetailBean.Material>>()
    var enable = ObservableBoolean()

    init {
        // True only when the list is non-null and has at least one entry.
        enable.set(meterials?.isNotEmpty() == true)
        adapter.set(ListAdapter(meterials, MaterialViewHolderFactory))
    }

    fun onCopy() {
        val builder = StringBuilder()
        meterials?.forEach {
            // Each entry adds meterial then meterialLink with no separator. For example, entries
            // ("A","x") and ("B","y") copy as "AxBy".
            builder.append(it.meterial).append(it.meterialLink)
        }
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip gets an empty label, and the toast follows once the clip is set.
        cm.primaryClip = ClipData.newPlainText("", builder.toString())
        ToastManager.getInstance().showToast(resources.getString(R.string.guide_clip))
    }
}
