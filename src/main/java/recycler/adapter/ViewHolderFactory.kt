/*
 * Declares how an adapter builds a view holder of type VH from a parent and a Long view type.
 */
package recycler.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ViewHolderFactory<VH : RecyclerView.ViewHolder> : AdapterBase<VH> {
    fun createViewHolder(parent: ViewGroup, viewType: Long): VH
}
