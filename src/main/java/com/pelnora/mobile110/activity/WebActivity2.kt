/*
 * WebActivity variant that turns the title bar into a half-transparent black overlay above the
 * page. After the base setup it colours and fades the title layout, brings it to the front, and
 * clears the BELOW rule of the web view and progress bar so both start at the parent's top.
 */
package com.pelnora.mobile110.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.webkit.WebView
import com.pelnora.mobile110.ViewIds

class WebActivity2 : WebActivity(){

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(ViewIds.titleLayout).background = ColorDrawable(Color.BLACK)
        findViewById<RelativeLayout>(ViewIds.titleLayout).alpha = 0.5f
        // bringToFront moves the title to the end of the drawing order, so it draws over the web
        // view where they overlap.
        findViewById<RelativeLayout>(ViewIds.titleLayout).bringToFront()
        // addRule with anchor 0 removes the BELOW rule. The cast needs the web view's parent to be
        // a RelativeLayout.
        findViewById<WebView>(ViewIds.webView).layoutParams.let {
            (it as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, 0)
        }
        // The progress bar likewise loses its BELOW anchor and moves to the parent's top, under
        // the title overlay.
        findViewById<ProgressBar>(ViewIds.progressBar).layoutParams.let {
            (it as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, 0)
        }
    }

}
