/*
 * Holds the single title TextView of a tab header.
 */
package search.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

/**
 * 综合搜索tab title
 */
class TitleViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    //唯一元素
    var title: TextView = root.findViewById(R.id.title)
        /**
         * Callers can read title but cannot replace it.
         */
        private set
}
