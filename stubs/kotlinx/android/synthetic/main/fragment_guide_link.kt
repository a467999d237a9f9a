// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, not usable in this
// build): the views of layout fragment_guide_link that its fragment's code reads.
package kotlinx.android.synthetic.main.fragment_guide_link

import android.app.Fragment
import android.view.View
import android.widget.TextView
import com.pelnora.mobile110.R

val Fragment.tv_no_material: TextView get() = view!!.findViewById<View>(R.id.guide_link_empty) as TextView
