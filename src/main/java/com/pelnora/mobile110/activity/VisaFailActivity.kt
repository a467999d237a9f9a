/*
 * Screen that only shows the activity_visa_fail layout on top of TActivity's setup.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import com.common.activity.TActivity
import com.pelnora.mobile110.R

class VisaFailActivity : TActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visa_fail)
    }
}
