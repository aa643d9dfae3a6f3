/*
 * The base of a widget-bar item. Identity is the widget id plus its kind, and content equality
 * also compares the status, which gives a list two checks: one tells whether it is the same
 * widget, the other whether it changed. Subclasses supply copy() and may report a size before the
 * widget is drawn.
 */
package caltalio.vo

import android.content.Context
import com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity.CaltaLio

/**
 * One widget of a chat window's widget bar, as the bar lists it: the widget's id and kind, and
 * its status ([STATUS_NORMAL] unless the bar changed it).
 */
abstract class CaltaLioItem(val widgetId: Long, val type: CaltaLio.WidgetType) {
    /**
     * Left out of isItemSame, so a status change keeps the item the same widget but makes its
     * content differ.
     */
    var widgetStatus: Int = STATUS_NORMAL

    /** The widget's size in pixels, or null when it can't be told before it is drawn. */
    open fun measureSize(context: Context): Pair<Int, Int>? = null

    /** The same widget (id and kind). */
    open fun isItemSame(other: CaltaLioItem?): Boolean =
        other != null && other.widgetId == widgetId && other.type == type

    /** The same widget, shown the same way (same status). */
    open fun isContentSame(other: CaltaLioItem?): Boolean =
        isItemSame(other) && other!!.widgetStatus == widgetStatus

    /**
     * Only STATUS_HIDDEN hides an item; any other status value counts as visible.
     */
    open fun isVisibleInList(): Boolean = widgetStatus != STATUS_HIDDEN

    abstract fun copy(): CaltaLioItem

    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_HIDDEN = 1
    }
}
