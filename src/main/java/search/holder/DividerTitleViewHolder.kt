/*
 * Holds the divider, container and title views of one search list row, found once at creation so
 * binding code can reuse them.
 */
package search.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

class DividerTitleViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val divider = rootView.findViewById<View>(R.id.divider)
    val container = rootView.findViewById<View>(R.id.container)
    val title = rootView.findViewById<TextView>(R.id.title)
}
