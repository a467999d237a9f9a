/*
 * Holds, in one shared companion object, the home and more icon lists and the variable urls keyed
 * by type number. setIconsInfo replaces both icon lists together, and setVarUrls files each bean
 * under the field for its type. The named getters then read types 0 to 4 and 6 to 8. Every field
 * starts null and stays null until a setter fills it, so readers must handle null.
 */
package com.pelnora.mobile110.api

import com.pelnora.mobile110.entity.bean.IconsInfoBean
import com.pelnora.mobile110.entity.bean.VarUrlBean

class IconsCache {

    companion object IconRepository {

        var urlType0: VarUrlBean? = null

        var urlType1: VarUrlBean? = null

        var urlType2: VarUrlBean? = null

        var urlType3: VarUrlBean? = null

        var urlType4: VarUrlBean? = null

        var urlType6: VarUrlBean? = null

        var urlType7: VarUrlBean? = null

        var urlType8: VarUrlBean? = null

        var urlType9: VarUrlBean? = null

        var urlType10: VarUrlBean? = null

        var urlType13: VarUrlBean? = null

        var icons: List<IconsInfoBean.Icon>? = null

        var iconEx: List<IconsInfoBean.IconEx>? = null

        /**
         * The same cache under the name the entry/exit screens read it by; their pages are the
         * variable urls of types 0 to 4 and 6 to 8 (types 9, 10 and 13 are kept for other pages).
         */
        val repository: IconRepository
            get() = this

        /**
         * Each getter returns the bean setVarUrls last stored for its type, or null if no bean of
         * that type has come in yet.
         */
        fun getQuery() = urlType0

        fun getVisa() = urlType1

        fun getOrder() = urlType2

        fun getPay() = urlType3

        fun getForm() = urlType4

        fun getGuide() = urlType6

        fun getRefund() = urlType7

        fun getSearchDetail() = urlType8

        fun setIconsInfo(iconsInfoBean: IconsInfoBean) {
            icons = iconsInfoBean.home_icon
            iconEx = iconsInfoBean.more_icon
        }


        /**
         * Walks the list in order, so a repeated type ends on its last bean: two type 2 beans
         * leave urlType2 holding the second. Types with no field, such as 5, 11 or 12, are
         * dropped. Types missing from the list keep their earlier values and are not cleared.
         */
        fun setVarUrls(varUrlBeans: List<VarUrlBean>) {
            val uiContactsParamsIterator = varUrlBeans.iterator()
            while (uiContactsParamsIterator.hasNext()) {
                val setVarUrls = uiContactsParamsIterator.next()
                when (setVarUrls.type) {
                    0 -> urlType0 = setVarUrls

                    1 -> urlType1 = setVarUrls

                    2 -> urlType2 = setVarUrls

                    3 -> urlType3 = setVarUrls

                    4 -> urlType4 = setVarUrls

                    6 -> urlType6 = setVarUrls

                    7 -> urlType7 = setVarUrls

                    8 -> urlType8 = setVarUrls

                    9 -> urlType9 = setVarUrls

                    10 -> urlType10 = setVarUrls

                    13 -> urlType13 = setVarUrls

                    else -> {
                    }
                }
            }
        }
    }

}
