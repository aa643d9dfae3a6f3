/*
 * Opens a link-table cell value full screen. It builds a LinkTableFullScreenView, adds it to the
 * container's top stack container and records it as that container's fullScreenView.
 */
package renvilix.linkcell

import com.bytedance.ee.bear.renvilix.ViewUtils2
import com.bytedance.ee.bear.renvilix.itemview.cell.link.table.LinkTableCellValue
import com.bytedance.ee.bear.renvilix.itemview.cell.link.table.LinkTableFullScreenView
import com.bytedance.ee.bear.renvilix.itemview.stack.ItemViewStackContainer
import com.bytedance.ee.bear.renvilix.itemview.util.logMessage

fun openLinkFullScreen(container: ItemViewStackContainer, value: LinkTableCellValue) {
    logMessage("ItemViewStack.openLinkFullScreen: $value")

    // With no top stack container, nothing is created, added or recorded.
    val topStackContainer = container.topStackContainer ?: return
    val view = LinkTableFullScreenView(value, container.context)

    view.layoutParams = ViewUtils2.createMarginLayoutParams(false, false)
    topStackContainer.addView(view)
    topStackContainer.fullScreenView = view
}
