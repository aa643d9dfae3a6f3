/*
 * Binds DividerItem entries into rows inflated from R.layout.secret_detail_left. Each row takes
 * its item's lineHeight as the height of left_content, shows its title, and makes left_line
 * visible when isShowLine is set. Unlike QuareBexAdapter, which uses one height for every cell,
 * the height here is read from each item.
 */
package quarebex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.secret.detail.DividerItem
import view.ApiProxy

class QuareBexLeftAdapter(private val items: List<DividerItem>) :
    RecyclerView.Adapter<QuareBexLeftAdapter.LeftViewHolder>() {

    class LeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.tv_left)
        val leftContent: LinearLayout = itemView.findViewById(R.id.left_content)
        val leftLine: View = itemView.findViewById(R.id.left_line)
    }

    override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
        val leftItem = items[position]
        // lineHeight is written to the layout params unchanged, so it counts as pixels. Following
        // ViewGroup.LayoutParams, -1 means MATCH_PARENT and -2 means WRAP_CONTENT. The params are
        // assigned back so the row is laid out again with the new height.
        var layoutParams = holder.leftContent.layoutParams
        layoutParams.height = leftItem.lineHeight
        holder.leftContent.layoutParams = layoutParams
        if (leftItem.isShowLine) {
            holder.leftLine.visibility = View.VISIBLE
        }
        holder.textView.text = items[position].title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
        val view = ApiProxy.inflate(
            LayoutInflater.from(parent.context),
            R.layout.secret_detail_left,
            parent, false
        )
        return LeftViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
