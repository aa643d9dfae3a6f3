/*
 * Caches a section item's container layout, its title and its "more" text so callers can fill them
 * in and wire them up; the holder holds no logic.
 */
package search.holder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

/**
 * 综合搜索容器，含标题和更多
 */
class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: RelativeLayout = view.findViewById(R.id.rl_container)
    val title: TextView = view.findViewById(R.id.title)
    val more: TextView = view.findViewById(R.id.more)
}
