/*
 * Shows a ranked list of search strings in a RecyclerView, one row per string with a rank badge
 * beside it. onCreateViewHolder inflates each row through ApiProxy.inflate, and onBindViewHolder
 * styles the badge by row position and passes clicks to onItemClickListener. Since items is read
 * on every bind, changes to it appear only after the adapter is notified.
 */
package search.recommend.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.templates.R
import view.ApiProxy

class RecommendAdapter : RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {

    companion object

    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned.
     */
    var items: List<String> = ArrayList()
    var onItemClickListener: ((text: String) -> Unit)? = null

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        holder.recommendNumView.setBackgroundResource(
            when (position) {
                0 -> R.drawable.template_search_num_one
                1 -> R.drawable.template_search_num_two
                2 -> R.drawable.template_search_num_three
                else -> R.drawable.template_search_num_more
            }
        )
        // Opacity rises with rank: 37 of 255 for the first row, 77 and 128 for the next two, and
        // fully opaque from the fourth on; nothing is set if there is no background.
        holder.recommendNumView.background?.alpha = when (position) {
            0 -> 37
            1 -> 77
            2 -> 128
            else -> 255
        }
        holder.recommendNumView.setTextColor(holder.itemView.context.resources.getColor(
            when (position) {
                0 -> R.color.colorful_red
                1 -> R.color.ud_O500
                2 -> R.color.ud_Y500
                else -> R.color.text_caption
            }
        ))
        // Ranks are one-based, so position 0 shows "1".
        holder.recommendNumView.text = (position + 1).toString()
        holder.searchKeyView.text = items[position]
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(items[position])
        }
    }

    /**
     * The !! throws if ApiProxy.inflate returns null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendViewHolder(
        ApiProxy.inflate(LayoutInflater.from(parent.context), R.layout.template_search_recommend_item, parent, false)!!)

    override fun getItemCount() = items.size

    class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recommendNumView: TextView = itemView.findViewById(R.id.recommend_num)
        val searchKeyView: TextView = itemView.findViewById(R.id.search_key)
    }
}
