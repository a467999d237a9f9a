/*
 * Companion getters that read the three guard code strings from GuardActivity on each access.
 */
package com.pelnora.mobile110.activity

class GuardCodes {
   companion object {
      val guardCodeOne:String
         get() = GuardActivity.getGuardCodeOne()
      val guardCodeTwo:String
         get() = GuardActivity.getGuardCodeTwo()
      val guardCodeThree:String
         get() = GuardActivity.getGuardCodeThree()
   }
}
