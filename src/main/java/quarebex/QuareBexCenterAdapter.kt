/*
 * Shows a vertical list of DetailSection entries, with one row inflated from
 * R.layout.secret_detail_center per section. Each row holds its own horizontal RecyclerView,
 * filled by a QuareBexAdapter over that section's children. The section's lineHeight becomes the
 * cell height and bold is off. A divider view is made visible for sections flagged isShowLine.
 */
package quarebex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.secret.detail.DetailSection
import view.ApiProxy

class QuareBexCenterAdapter(private val items: List<DetailSection>) :
    RecyclerView.Adapter<QuareBexCenterAdapter.CenterViewHolder>() {

    class CenterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val dataLine: View = itemView.findViewById(R.id.data_line)
    }

    override fun onBindViewHolder(holder: CenterViewHolder, position: Int) {
        val categoryItem = items[position]
        if (categoryItem.isShowLine) {
            holder.dataLine.visibility = View.VISIBLE
        }
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // always shows the children of the section now at this position. No maxLines is passed, so
        // titles are not capped, and a lineHeight of -1 keeps the layout's own cell height.
        val itemAdapter = QuareBexAdapter(categoryItem.children, categoryItem.lineHeight,false)
        holder.recyclerView.layoutManager = LinearLayoutManager(
            holder.recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        holder.recyclerView.adapter = itemAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterViewHolder {
        val view = ApiProxy.inflate(
            LayoutInflater.from(parent.context),
            R.layout.secret_detail_center,
            parent, false
        )
        return CenterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
