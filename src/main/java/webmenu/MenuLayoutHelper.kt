/*
 * One shared instance builds every menu dialog, so an extraItem set once appears on each later
 * dialog until cleared. Each row is a TextView that dismisses the dialog and then calls its item's
 * listener; with extraItem set and items [A, B], the rows are extra, A, B.
 */
package webmenu

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.menu.model.MenuEntry

/** Lays a web page's menu out as a dialog: the extra item first, if one is set, then the items in order. */
class MenuLayoutHelper private constructor() {
    fun interface ItemClickListener {
        fun onClick()
    }

    class MenuItem(
        @JvmField val id: String,
        @JvmField val title: String,
        @JvmField val listener: ItemClickListener?,
    ) {
        /** A drawable resource shown before the title; 0 for none. */
        var icon: Int = 0
    }

    /** An item shown before every menu's own ones (one the host adds to all pages). */
    var extraItem: MenuItem? = null

    fun hasExtraItem(): Boolean = extraItem != null

    fun createDialog(context: Context, items: List<MenuItem>, menuEntry: MenuEntry?, isPortrait: Boolean): Dialog {
        val dialog = Dialog(context)
        val list = LinearLayout(context).apply {
            orientation = if (isPortrait) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        }
        menuEntry?.title?.let { dialog.setTitle(it) }
        (listOfNotNull(extraItem) + items).forEach { item ->
            list.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER_VERTICAL
                // An icon of 0 means none, so no drawable is set.
                if (item.icon != 0) setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
                // Values are raw pixels, as setPadding takes them, not scaled by screen density.
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    // Dismissed before the listener runs; an item with no listener only closes the
                    // menu.
                    dialog.dismiss()
                    item.listener?.onClick()
                }
            })
        }
        dialog.setContentView(list)
        return dialog
    }

    companion object {
        private val INSTANCE = MenuLayoutHelper()

        @JvmStatic
        fun getInstance(): MenuLayoutHelper = INSTANCE
    }
}
