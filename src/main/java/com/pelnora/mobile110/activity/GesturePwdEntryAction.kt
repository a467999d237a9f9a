/*
 * Decides what a tap on the gesture entry does. If the gesture lock is already enabled, it opens
 * GestureModifyActivity. Otherwise, if push is enabled and the activity reports a valid gesture,
 * it saves the gesture. In any other case it does nothing.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.pelnora.util.PreferenceStore
import org.jetbrains.anko.startActivity

class GesturePwdEntryAction(val activity: GesturePwdActivity) : (View?) -> Unit {
   override fun invoke(view: View?) {
         this.onGestureEntry(view)
   }

   fun onGestureEntry(view: View?) {
      if (PreferenceStore.isGestureLockEnabled()) {
         activity.startActivity<GestureModifyActivity>()
      } else if (PreferenceStore.isPushEnabled() && !PreferenceStore.isGestureLockEnabled() && activity.isGestureValid()) {
         activity.saveGesture()
      }
   }
}
