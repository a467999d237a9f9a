/*
 * Click handler that asks LoginActivity to start login from the immigration screen if needed.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class ImmigrationLoginClick(val activity: ImmigrationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginActivity.startLoginIfNeeded(activity)
    }
}
