/*
 * Click handler that, when invoked with any view or null, opens BindCarListActivity from the
 * fragment it was built with.
 */
package com.pelnora.mobile110.fragment

import android.view.View
import com.pelnora.mobile110.activity.BindCarListActivity
import org.jetbrains.anko.startActivity

internal class BindCarListClick(val fragment: MoveCarCalledFragment) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        fragment.startActivity<BindCarListActivity>()
    }

}
