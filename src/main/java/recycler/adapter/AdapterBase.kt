/*
 * Lets a sticky-header adapter implement either name of each header hook, since the first of each
 * pair delegates to the second. A list that overrides neither gets an exception for the holder, no
 * binding, and NO_ID for every header id.
 */
package recycler.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are grouped under sticky headers: the header row's holder, how it binds the
 * header of a position, and the header id of a position (rows with the same id share a header).
 * A list gives each by one of its two names: [createHolder] or [createDefaultViewHolder],
 * [bind] or [bindItem], [headerIdOf] or [resolveItemId]; the first of each pair falls back on the
 * second.
 */
interface AdapterBase<VH : RecyclerView.ViewHolder> {
    /**
     * A null group throws IllegalArgumentException instead of reaching createDefaultViewHolder.
     */
    fun createHolder(group: ViewGroup?): VH =
        createDefaultViewHolder(group ?: throw IllegalArgumentException("a header needs a parent"))

    fun createDefaultViewHolder(parent: ViewGroup): VH =
        throw UnsupportedOperationException("${javaClass.simpleName} makes no header holder")

    fun bind(holder: VH?, i: Int) {
        // A null holder is skipped without binding.
        if (holder != null) bindItem(holder, i)
    }

    fun bindItem(holder: VH, position: Int) {}

    fun headerIdOf(position: Int): Long = resolveItemId(position)

    fun resolveItemId(position: Int): Long = RecyclerView.NO_ID
}
