// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, not usable in this
// build): the views of layout fragment_idcard_bind_step1 that its fragment's code reads.
package kotlinx.android.synthetic.main.fragment_idcard_bind_step1

import android.app.Fragment
import android.view.View
import com.pelnora.mobile110.R

val Fragment.btn_take_photo: View get() = view!!.findViewById<View>(R.id.btn_take_photo) as View
