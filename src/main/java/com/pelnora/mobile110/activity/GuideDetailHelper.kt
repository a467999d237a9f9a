/*
 * Exposes the prefix, key and suffix strings of GuideDetailActivity through getters and opens that
 * activity for a chosen guide. startGuideDetail puts the guide id under the extra name guideid and
 * starts the activity from the given context.
 */
package com.pelnora.mobile110.activity

import android.content.Context
import android.content.Intent

class GuideDetailHelper {
   companion object {
      val guideDetailPrefix:String
         get() = GuideDetailActivity.getGuideDetailPrefix()
      val guideDetailKey:String
         get() = GuideDetailActivity.getGuideDetailKey()
      val guideDetailSuffix:String
         get() = GuideDetailActivity.getGuideDetailSuffix()
      fun startGuideDetail(context:Context,guideId:String){
         val intent = Intent(context, GuideDetailActivity::class.java)
         intent.putExtra("guideid",guideId)
         context.startActivity(intent)
      }
   }
}
