/*
 * Click handler usable as a function value: any click, whatever view or null it gets, opens
 * BindCarListActivity from the owning fragment.
 */
package com.pelnora.mobile110.fragment

import android.view.View
import com.pelnora.mobile110.activity.BindCarListActivity
import org.jetbrains.anko.startActivity

internal class BindCarListClickHandler(val owner: MoveCarUncontactFragment) : (View?) -> Unit {

    override fun invoke(it: View?) {
        owner.startActivity<BindCarListActivity>()
    }
}
