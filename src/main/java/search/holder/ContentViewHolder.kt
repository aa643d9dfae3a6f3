package search.holder

import androidx.recyclerview.widget.RecyclerView
import search.view.ActionRecommendView

/**
 * 内容类
 */
class ContentViewHolder(val content: ActionRecommendView, private val position: Int): RecyclerView.ViewHolder(content)
