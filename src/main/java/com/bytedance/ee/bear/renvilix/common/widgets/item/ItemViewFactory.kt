/*
 * Separates building a row from filling it: create makes a view under parent, and bind puts an
 * item and an optional listener into such a view.
 */
package com.bytedance.ee.bear.renvilix.common.widgets.item

import android.view.View
import android.view.ViewGroup
import com.bytedance.ee.bear.renvilix.panel.PanelItemListener
import com.bytedance.ee.bear.renvilix.panel.RenvilixPanelItem

/** Makes the view of one kind of panel row, and shows an item in it. */
interface ItemViewFactory {
    fun create(parent: ViewGroup): View

    fun bind(view: View, item: RenvilixPanelItem, listener: PanelItemListener?)
}
