/*
 * Reads the liveness page code from FaceCheckActivity through a private companion getter.
 */
package com.pelnora.mobile110.activity

class FaceAppealPageCodes {
   companion object{
      private val livenessPage:Int
         get() =
            FaceCheckActivity.PAGE_INTO_LIVENESS
   }
}
