/*
 * The contract that each view type's accessor fulfils for AtAdapter: create a holder, give an
 * item's id, and bind an item to a holder.
 */
package todo.detail.at

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.todo.impl.features.detail.at.view.adapter.AtBean

/**
 * 负责数据填充
 */
interface ItemAccessor<D : AtBean, VH : RecyclerView.ViewHolder> {

    fun createViewHolder(parent: ViewGroup): VH

    fun getItemId(item: D): Long

    fun bindViewHolder(holder: VH, item: D, position: Int)
}
