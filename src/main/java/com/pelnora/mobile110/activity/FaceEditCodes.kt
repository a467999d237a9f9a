/*
 * Reads the edit page code from FaceEditActivity each time the private getter is read.
 */
package com.pelnora.mobile110.activity

class FaceEditCodes {
    companion object {
        private val editPage:Int
           get(){
              return FaceEditActivity.getEditPage()
           }
    }
}
