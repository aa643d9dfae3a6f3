/*
 * Holds two pixel widths fixed at construction and returns them unchanged.
 */
package com.obralix.lark.platform.component.widgetbizpopmenu.view.pop

/** The widths (px) of a popup menu: the whole popup, and its items' content. */
class PopupMenuOptions(private val totalWidthPx: Int, private val contentWidthPx: Int) {
    fun totalWidth(): Int = totalWidthPx

    fun contentWidth(): Int = contentWidthPx
}
