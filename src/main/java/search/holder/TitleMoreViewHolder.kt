/*
 * Holds the title text and the "more" icon of a section header row; both views are looked up once
 * at construction.
 */
package search.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

/**
 * 综合搜索tab More
 */
class TitleMoreViewHolder(private val root: View, private val position: Int) : RecyclerView.ViewHolder(root) {

    val title: TextView = itemView.findViewById(R.id.title)
    val more: ImageView = itemView.findViewById(R.id.more)
}
