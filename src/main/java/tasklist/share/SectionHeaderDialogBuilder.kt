/*
 * Collects a listener and the list header items for a section-header dialog that sits at the
 * bottom of the screen. Both setters return the builder so calls can be chained, and the items
 * default to an empty list.
 */
package tasklist.share

import android.content.Context
import android.view.Gravity
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.ss.android.lark.todo.impl.features.center.v3.data.SectionHeaderItem

class SectionHeaderDialogBuilder(c: Context) : UDBaseDialogBuilder<SectionHeaderDialogBuilder>(c) {
    var listener: SectionHeaderListener? = null
        private set

    /**
     * 列表 Header 属性
     */
    var headerItems: List<SectionHeaderItem> = emptyList()
        private set


    init {
        gravity(Gravity.BOTTOM)
    }

    fun setListener(listener: SectionHeaderListener) = this.also { this.listener = listener }

    fun setHeaderItems(items: List<SectionHeaderItem>) = this.also { this.headerItems = items }


    /**
     * Has four callbacks. onItemsChanged delivers a list of names together with a string-to-string
     * guids map.
     */
    interface SectionHeaderListener {
        fun onConfirm()
        fun onCancel()
        fun onDelete()
        fun onItemsChanged(names: List<String>, guids: Map<String, String>)
    }
}
