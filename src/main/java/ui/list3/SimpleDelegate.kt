/*
 * In both bind paths, onBindItem runs before the holder receives the item. Those two methods are
 * final, so subclasses change binding only through onBindItem and the holder's own overrides.
 */
package ui.list3

import com.alvabex.lib.list.ListAgency
import com.alvabex.lib.list.ListDelegate

/**
 * Base delegate that forwards binding and lifecycle callbacks to a [ListViewHolder].
 */
abstract class SimpleDelegate<T, V : ListViewHolder<T>> : ListDelegate<T, V> {
    final override fun bind(holder: V, item: T) {
        onBindItem(holder, item)
        holder.setModel(item)
    }

    final override fun bindWithPayloads(holder: V, item: T, payloads: List<Any>) {
        onBindItem(holder, item)
        holder.bindWithPayloads(item, payloads)
    }

    override fun isRecyclable(holder: V) = false

    override fun onViewDetached(holder: V) {
        holder.onViewDetached()
    }

    override fun onViewAttached(holder: V) {
        holder.onViewAttached()
    }

    override fun onViewRecycled(holder: V) {
        holder.recycle()
    }

    override fun toString(): String {
        // In debug mode a subclass named FooDelegate prints [FooDelegate:SimpleDelegate].
        return if (ListAgency.Companion.isDebug()) "[${javaClass.simpleName}:SimpleDelegate]" else super.toString()
    }

    /**
     * Does nothing by default. It runs before the holder gets the new item, so the holder still
     * has its previous model, or null after recycle.
     */
    open fun onBindItem(holder: V, item: T) {

    }
}
