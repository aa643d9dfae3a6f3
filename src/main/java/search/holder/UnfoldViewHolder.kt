package search.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

/**
 * 综合搜索Unfold
 */
class UnfoldViewHolder(private val root: View, private val position: Int) : RecyclerView.ViewHolder(root) {
    //唯一元素
    val unfoldText : TextView = itemView.findViewById(R.id.text_unfold)
}
