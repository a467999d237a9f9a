package com.pelnora.mobile110.activity

import android.view.View

/**
 * Function-type click handler that calls the activity's commit on any tap, whichever view was
 * tapped.
 */
class FeedbackSubmitClickListener(private val activity: FeedbackActivity) : (View?) -> Unit {
   override fun invoke(view: View?) {
      this.onCommitClick(view)
   }

   fun onCommitClick(view: View?) = activity.commit()
}
