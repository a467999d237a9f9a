/*
 * Builds the fixed list of eight home page entries, each an IconsInfoBean.Icon with an image URL,
 * an action URL and a Chinese title. The entries are single instances held in the companion
 * object. getIcons first rewrites their three fields through populateIcons and then puts them, in
 * a fixed order, into a new list. The per-entry getters return those same shared instances, so
 * until getIcons has run at least once their fields hold whatever a new IconsInfoBean.Icon starts
 * with.
 */
package com.pelnora.mobile110.icons

import com.pelnora.mobile110.entity.bean.IconsInfoBean

/**
 * a simple generation of home page icons.
 */
class HomeIcons {

    companion object HomeIconsCompanion {
        private val icons: List<IconsInfoBean.Icon> = ArrayList()
        
        /**
         * Each entry is created once and reused for the life of the process. Any change a caller
         * makes to one is seen by later callers, except for the three fields that populateIcons
         * writes again on each getIcons call.
         */
        private val trafficViolation = IconsInfoBean.Icon()
        private val carMove = IconsInfoBean.Icon()
        private val identity = IconsInfoBean.Icon()
        private val safeTravel = IconsInfoBean.Icon()
        private val entryExit = IconsInfoBean.Icon()
        private val alarmReport = IconsInfoBean.Icon()
        private val news = IconsInfoBean.Icon()
        private val handbook = IconsInfoBean.Icon()

        fun getTrafficViolation(): IconsInfoBean.Icon {
            return trafficViolation
        }

        fun getCarMove(): IconsInfoBean.Icon {
            return carMove
        }
        
        fun getIdentity(): IconsInfoBean.Icon {
            return identity
        }
        
        fun getSafeTravel(): IconsInfoBean.Icon {
            return safeTravel
        }
        
        fun getEntryExit(): IconsInfoBean.Icon {
            return entryExit
        }
        
        fun getAlarmReport(): IconsInfoBean.Icon {
            return alarmReport
        }
        
        fun getNews(): IconsInfoBean.Icon {
            return news
        }
        
        fun getHandbook(): IconsInfoBean.Icon {
            return handbook
        }
        
        private fun populateIcons() {
            getTrafficViolation().icon_url = "drawable://2130837858"
            getTrafficViolation().action_url = "goPage://wzcxlist"
            getTrafficViolation().icon_title = "交通违法查询"
            
            getCarMove().icon_url = "drawable://2130837853"
            getCarMove().action_url = "goPage://nuoche"
            getCarMove().icon_title = "便捷挪车"

            getIdentity().icon_url = "drawable://2130837849"
            getIdentity().action_url = "goPage://sfzyz"
            getIdentity().icon_title = "身份验证"
            
            getSafeTravel().icon_url = "drawable://2130837856"
            getSafeTravel().action_url = "goPage://aqcx"
            getSafeTravel().icon_title = "安全出行"
            
            getEntryExit().icon_url = "drawable://2130837857"
            getEntryExit().action_url = "goPage://cjrfw"
            getEntryExit().icon_title = "出入境服务"
            
            getAlarmReport().icon_url = "drawable://2130837846"
            getAlarmReport().action_url = "goPage://bjjb"
            getAlarmReport().icon_title = "报警举报"
            
            getNews().icon_url = "drawable://2130837854"
            getNews().action_url = "goPage://news"
            getNews().icon_title = "新闻快讯"
            
            getHandbook().icon_url = "drawable://2130837848"
            getHandbook().action_url = "goPage://bszn"
            getHandbook().icon_title = "办事指南"
        }
        
        /**
         * Every call returns a new list of eight, but the elements are shared. Two calls give two
         * distinct lists whose first element is the same trafficViolation object.
         */
        fun getIcons(): List<IconsInfoBean.Icon> {
            populateIcons()
            val ret: MutableList<IconsInfoBean.Icon> = ArrayList()
            ret.add(getTrafficViolation())
            ret.add(getCarMove())
            ret.add(getIdentity())
            ret.add(getSafeTravel())
            ret.add(getEntryExit())
            ret.add(getAlarmReport())
            ret.add(getNews())
            ret.add(getHandbook())
            return ret
        }
    }
}
