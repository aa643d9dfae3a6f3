/*
 * Subclasses supply a panel key, a delegate and an empty-state hook. Once the view exists, the
 * panel observes the delegate's rows for that key and rebuilds its row list on every change. Each
 * row is tagged with its item's id so that bindItem and findItemView can find it later. Clicks and
 * closing go back through the same delegate under the same key, and removeSelf takes the fragment
 * off its parent's manager.
 */
package com.bytedance.ee.bear.sheet.panel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.sheet.R

/**
 * A child panel of the sheet's operation panel: it shows the rows under [getItemsKey] from its
 * view model, one text row each (tagged with the row's id) in the layout's `sheet_panel_items`,
 * and its title in `sheet_panel_title`. No rows calls [onEmptyItems].
 */
abstract class SheetItemPanel<T : SheetItem> : Fragment() {

    protected abstract fun getItemsKey(): String

    protected abstract fun getViewModel(): SheetPanelDelegate<T>

    protected abstract fun onEmptyItems()

    /** Back pressed while the panel shows; true when the panel took it. */
    open fun handleBack(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment lives on; a null list is shown as empty.
        getViewModel().getItems(getItemsKey()).observe(viewLifecycleOwner) { items -> showItems(items.orEmpty()) }
    }

    private fun showItems(items: List<T>) {
        val container = view?.findViewById<ViewGroup>(R.id.sheet_panel_items) ?: return
        // Old rows are cleared first, so each update shows exactly the new list instead of
        // appending to the previous rows.
        container.removeAllViews()
        if (items.isEmpty()) {
            onEmptyItems()
            return
        }
        items.forEach { item ->
            val row = layoutInflater.inflate(R.layout.sheet_panel_item, container, false) as TextView
            // The tag is set and the row is added before bindItem runs, because bindItem finds the
            // row by this tag; if two items share an id, both binds land on the first of those
            // rows.
            row.tag = item.id
            container.addView(row)
            bindItem(item)
        }
    }

    /** Shows the row's text, dimmed when it is disabled. */
    protected open fun bindItem(item: T) {
        val row = findItemView(item.id) as? TextView ?: return
        row.text = item.text
        row.isEnabled = item.isEnable
        // A disabled row stays visible but is drawn at 40% opacity.
        row.alpha = if (item.isEnable) 1f else 0.4f
    }

    protected fun findItemView(id: String): View? = view?.findViewById<ViewGroup>(R.id.sheet_panel_items)?.findViewWithTag(id)

    protected fun setTitle(title: String?) {
        view?.findViewById<TextView>(R.id.sheet_panel_title)?.text = title
    }

    protected fun onItemClicked(id: String, value: String?) {
        getViewModel().onItemClicked(getItemsKey(), id, value)
    }

    /** Takes this panel off its parent, playing [exitAnim]. */
    protected fun removeSelf(exitAnim: Int) {
        if (!isAdded) return
        // Enter animation 0 means none; allowing state loss lets the panel remove itself even
        // after the activity has saved its state.
        parentFragmentManager.beginTransaction().setCustomAnimations(0, exitAnim).remove(this).commitAllowingStateLoss()
    }

    /** Closes the whole operation panel. */
    protected fun closePanel() {
        getViewModel().closePanel()
    }
}
