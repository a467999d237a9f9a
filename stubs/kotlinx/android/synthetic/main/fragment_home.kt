// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, not usable in this
// build): the views of layout fragment_home that its fragment's code reads.
package kotlinx.android.synthetic.main.fragment_home

import android.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelnora.mobile110.R

val Fragment.tv_city: TextView get() = view!!.findViewById<View>(R.id.home_loc) as TextView
val Fragment.tv_unread_count: TextView get() = view!!.findViewById<View>(R.id.home_message_count) as TextView
val Fragment.view_title_bg: View get() = view!!.findViewById<View>(R.id.home_titlebar_bg) as View
val Fragment.tv_title: TextView get() = view!!.findViewById<View>(R.id.home_title) as TextView
val Fragment.layout_title: RelativeLayout get() = view!!.findViewById<View>(R.id.home_titlebar) as RelativeLayout
val Fragment.home_list: RecyclerView get() = view!!.findViewById<View>(R.id.home_recycler_view) as RecyclerView
val Fragment.iv_scan: ImageView get() = view!!.findViewById<View>(R.id.home_scan) as ImageView
val Fragment.layout_message: RelativeLayout get() = view!!.findViewById<View>(R.id.home_message) as RelativeLayout
