/*
 * Holds one department name and whether it is selected; isSelected returns selected.
 */
package com.pelnora.mobile110.viewmodel

//科室条目
class GuideDepartmentItem {
    //科室名称
    var department: String? = null
    //是否选中
    var selected: Boolean = false
    val isSelected: Boolean
        get() = selected
}
