/*
 * Base for adapters that create and bind view holders for menu items, with a default click that
 * runs the item's action.
 */
package ui.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal abstract class MenuItemAdapter<VH : RecyclerView.ViewHolder>(val context: Context) {

    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): VH

    abstract fun bindItem(holder: VH, item: MenuItem2)

    /**
     * Runs the item's action with the adapter's own context and returns true; subclasses may
     * override this.
     */
    open fun onItemClick(holder: VH, item: MenuItem2): Boolean {
        item.action.onClick(context)
        return true
    }
}
