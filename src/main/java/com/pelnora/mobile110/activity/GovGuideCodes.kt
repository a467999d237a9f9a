/*
 * Companion getters that forward to the five guide code accessors of GovGuideActivty, reading them
 * again on every access instead of storing them.
 */
package com.pelnora.mobile110.activity

class GovGuideCodes {
   companion object{
      val guideCodeOne:Int
         get() = GovGuideActivty.getGuideCodeOne()
      val guideCodeTwo:Int
         get() = GovGuideActivty.getGuideCodeTwo()
      val guideCodeThree:Int
         get() = GovGuideActivty.getGuideCodeThree()
      val guideCodeFour:Int
         get() = GovGuideActivty.getGuideCodeFour()
      val guideCodeFive:Int
         get() = GovGuideActivty.getGuideCodeFive()
   }
}
