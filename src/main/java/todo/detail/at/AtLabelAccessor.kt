/*
 * Builds and binds the holders for label rows: one TextView inflated from the label layout. The
 * row shows the item's display text. The item with position key 3 is hidden, and every label
 * reports the id -1.
 */
package todo.detail.at

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.todo.R
import view.ApiProxy

class AtLabelAccessor(private val listener: AtAdapter.AtCallback) : ItemAccessor<AtLabelItem, AtLabelAccessor.AtLabelViewHolder2> {

    override fun bindViewHolder(holder: AtLabelViewHolder2, item: AtLabelItem, position: Int) {
        // Visibility is set in both branches because a recycled holder may have been hidden by a
        // key-3 label.
        if (item.position == 3) {
            holder.labelView.visibility = View.GONE
        } else {
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.text = item.displayText
        }
    }

    override fun createViewHolder(parent: ViewGroup): AtLabelViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val root = ApiProxy.inflateView(inflater, R.layout.todo_detail_at_label_item, parent, false)
        return AtLabelViewHolder2(root)
    }

    /**
     * All labels share this id, so ids alone can't tell labels apart.
     */
    override fun getItemId(item: AtLabelItem): Long = -1

    class AtLabelViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
        val labelView: TextView = itemView.findViewById(R.id.label)
    }
}
