/*
 * Holds two pixel widths fixed at construction and returns them unchanged, with no check that one
 * fits inside the other.
 */
package com.obralix.lark.platform.component.widgetbizpopmenu.view.list

/** The widths (px) a list-style menu is laid out in: the widest it may be, and the row its items share. */
class InitMenuListParam(private val maxWidthPx: Int, private val availableWidthPx: Int) {
    fun maxWidth(): Int = maxWidthPx

    fun availableWidth(): Int = availableWidthPx
}
