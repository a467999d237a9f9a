/*
 * Returns FaceAppealActivity.getMode through a private member. Because the constructor is private,
 * only this class and its companion can create the instance that queryModeOf needs.
 */
package com.pelnora.mobile110.activity

class FaceAppealUtils private constructor() {
    private fun queryMode(): Int {
        return FaceAppealActivity.getMode()
    }

    companion object {
        @JvmStatic
        fun queryModeOf(faceAppealUtils: FaceAppealUtils): Int{
            return faceAppealUtils.queryMode()
        }
    }
    
}
