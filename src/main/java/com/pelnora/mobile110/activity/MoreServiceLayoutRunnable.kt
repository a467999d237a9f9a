/*
 * When run, sets the given layout manager on the activity's service RecyclerView; because it is a
 * Runnable, it can be posted to apply the change later.
 */
package com.pelnora.mobile110.activity

import android.support.v7.widget.RecyclerView
import com.pelnora.mobile110.ViewIds

class MoreServiceLayoutRunnable(private val activity: MoreServiceActivity, private val layoutManager: RecyclerView.LayoutManager) : Runnable {
    override fun run() {
        activity.findViewById<RecyclerView>(ViewIds.serviceRecyclerView).run {
            setLayoutManager(this@MoreServiceLayoutRunnable.layoutManager)
        }
    }
}
