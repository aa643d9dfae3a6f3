/*
 * Holds an ordered list of selected user strings and shows each one as a RecyclerView row with a
 * close icon. Tapping the icon removes that user, refreshes every row and notifies the
 * RemoveListener. setSelected replaces the whole list, while snapshotSelected returns a new copy,
 * so callers never hold the live list.
 */
package picker4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R
import view.ApiProxy

class SelectedUsersAdapter(val listener: RemoveListener): RecyclerView.Adapter<SelectedUsersAdapter.SelectedUserViewHolder>() {

    private var selected = mutableListOf<String>()

    fun snapshotSelected(): List<String> = selected.toList()

    fun setSelected(list: List<String>) {
        selected.clear()
        selected.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectedUserViewHolder, position: Int) {
        if (position in 0 until selected.size) {
            val user = selected[position]
            // isLast hides the divider under the final row; with 3 users only position 2 gets
            // isLast true.
            holder.bind(user, position == selected.size - 1)
            holder.closeIcon.setOnClickListener {
                // Removes the user bound to this row, so a tap before the rows are rebound after
                // a removal removes no other user.
                if (!selected.remove(user)) return@setOnClickListener
                // A full refresh rather than a single-row update, so every remaining row is
                // rebound and the new last row recomputes isLast and hides its divider.
                notifyDataSetChanged()
                listener.onSelectionChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedUserViewHolder {
        val view = ApiProxy.inflateView(LayoutInflater.from(parent.context), R.layout.activity_pick_user_selected_holder, parent, false)
        return SelectedUserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return selected.size
    }

    class SelectedUserViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val titleView: TextView = view.findViewById(R.id.seleted_title)

        val closeIcon: AppCompatImageView = view.findViewById(R.id.close_icon)

        private val divider: View = view.findViewById(R.id.bottom_divider)

        fun bind(title: String, isLast: Boolean) {
            titleView.text = title
            divider.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }

    interface RemoveListener {
        fun onSelectionChanged()
    }
}
