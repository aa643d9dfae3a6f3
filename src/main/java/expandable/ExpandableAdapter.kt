/*
 * Flattens groups into adapter positions: each group is one header row, followed by all its
 * children only while isGroupExpandable is true. Every lookup walks the groups from the first, so
 * the cost grows with the group count. The layout resource doubles as the view type.
 */
package expandable

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of groups, each a header row followed by its child rows while the group is expanded.
 * Subclasses give the counts, the layouts and bind the rows.
 */
abstract class ExpandableAdapter(protected val context: Context) : RecyclerView.Adapter<ComponentViewHolder>() {

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun getHeaderLayoutRes(groupPosition: Int): Int

    abstract fun getChildLayoutRes(groupPosition: Int): Int

    abstract fun bindChildView(holder: ComponentViewHolder, groupPosition: Int, childPosition: Int)

    open fun bindHeaderView(holder: ComponentViewHolder, groupPosition: Int) {}

    open fun isGroupExpandable(groupPosition: Int): Boolean = false

    /**
     * The default says no for every group, so only headers show; getChildCount isn't called for a
     * group that isn't expandable.
     */
    private fun shownChildren(group: Int) = if (isGroupExpandable(group)) getChildCount(group) else 0

    /** The group and child (-1 for the header) at an adapter position. */
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        for (group in 0 until getGroupCount()) {
            val size = 1 + shownChildren(group)
            // Groups A (expandable, 2 children), B (not expandable, 3) and C (expandable, 1) give
            // 6 rows. Position 4 passes A's 3 rows and B's 1, starts C, and returns (2, -1), which
            // is C's header.
            if (position < start + size) return group to position - start - 1
            start += size
        }
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }

    override fun getItemCount(): Int = (0 until getGroupCount()).sumOf { 1 + shownChildren(it) }

    override fun getItemViewType(position: Int): Int {
        val (group, child) = locate(position)
        return if (child < 0) getHeaderLayoutRes(group) else getChildLayoutRes(group)
    }

    /**
     * The view type is a layout id from getItemViewType, inflated as it is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder =
        ComponentViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        val (group, child) = locate(position)
        if (child < 0) bindHeaderView(holder, group) else bindChildView(holder, group, child)
    }
}
