/*
 * Keeps the observable tab titles and the selected tab index for the guide activity. onSwitch
 * updates the index and tells the activity to switch tabs. The third title is built from two
 * separately stored parts and rebuilt each time either part changes.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.text.TextUtils
import com.common.viewmodel.ActivityViewModel
import com.pelnora.mobile110.activity.GovGuideActivty

class GovGuideViewModel(activity: GovGuideActivty) : ActivityViewModel<GovGuideActivty>(activity) {
    var title0 = ObservableField<String>()
    var title1 = ObservableField<String>()
    var title2 = ObservableField<String>()
    var title2__1: String? = ""
    var title2__2: String? = ""

    var selected = ObservableInt()

    fun onSwitch(index: Int) {
        selected.set(index)
        activity.switchTab(index)
    }

    fun setTitle0(title0: String?) {
        this.title0.set(title0)
    }

    fun setTitle1(title1: String?) {
        this.title1.set(title1)
    }

    /**
     * If either part is null or empty, the other is shown alone, so "A" and "" gives "A".
     * Otherwise both are joined with a full-width comma: "A" and "B" gives "A，B".
     */
    fun setTitle2() {
        when {
            TextUtils.isEmpty(title2__1) -> title2.set(title2__2)
            TextUtils.isEmpty(title2__2) -> title2.set(title2__1)
            else -> title2.set("${title2__1}，${title2__2}")
        }
    }

    fun setTitle2_1(title2__1: String?) {
        this.title2__1 = title2__1
        setTitle2()
    }

    fun setTitle2_2(title2__2: String?) {
        this.title2__2 = title2__2
        setTitle2()
    }

    fun selectNull() {
        selected.set(0)
    }
}
