/*
 * The contract each block of the event detail page fulfils: it supplies a view and a string view
 * type, and takes its data on bind.
 */
package com.ss.android.lark.calendar.api.detail.cell

import android.view.View
import calendar.eventdetail.ServiceLocator

/**
 * One block of the calendar event detail page. The page asks a cell for its view, keys it by its
 * view type, and binds it to the page's [ServiceLocator], from which the cell reads the event data.
 */
interface EventCell {
    fun getView(): View

    fun getViewType(): String

    fun bind(host: ServiceLocator)
}
