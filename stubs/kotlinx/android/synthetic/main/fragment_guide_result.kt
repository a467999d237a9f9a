// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, not usable in this
// build): the views of layout fragment_guide_result that its fragment's code reads.
package kotlinx.android.synthetic.main.fragment_guide_result

import android.app.Fragment
import android.view.View
import android.support.v7.widget.RecyclerView
import com.pelnora.mobile110.R

val Fragment.guide_list: RecyclerView get() = view!!.findViewById<View>(R.id.guide_more_recycler_view) as RecyclerView
