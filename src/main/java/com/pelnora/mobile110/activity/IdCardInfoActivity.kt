/*
 * Read-only screen for a bound ID card: it shows the name, ID number and card image taken from the
 * intent extras "name", "id_no" and "url", loading the image through ImageUtils. The close view
 * gets an IdCardInfoCloseClick holding this activity.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.util.ImageUtils
import org.jetbrains.anko.onClick

class IdCardInfoActivity : TActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idcard_info)

        val realName = intent.getStringExtra("name")
        val idNo = intent.getStringExtra("id_no")
        val url = intent.getStringExtra("url")

        findViewById<TextView>(ViewIds.idCardInfoName).text = realName
        findViewById<TextView>(ViewIds.idCardInfoNumber).text = idNo
        ImageUtils.displayImage(url, findViewById<ImageView>(ViewIds.idCardInfoImage))
        findViewById<TextView>(ViewIds.idCardInfoClose).onClick(IdCardInfoCloseClick(this))
    }
}
