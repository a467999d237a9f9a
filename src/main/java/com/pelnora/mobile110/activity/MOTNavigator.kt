/*
 * Starts MOTActivity from the given context with no extras or flags.
 */
package com.pelnora.mobile110.activity

import android.content.Context
import android.content.Intent

object MOTNavigator {

    fun startMOT(context: Context) {
        context.startActivity(Intent(context, MOTActivity::class.java))
    }
}
