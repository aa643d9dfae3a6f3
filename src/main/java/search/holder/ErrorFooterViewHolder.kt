package search.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

/**
 * 综合搜索Footer
 */
class ErrorFooterViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
    //唯一元素
    val footerText: TextView = itemView.findViewById(R.id.error_info_footer_text)
}
