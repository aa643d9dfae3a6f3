/*
 * Declares what each card of the page supplies: its view, how that view is laid out, how the
 * picked entry is shown in it and which kind of entry it takes.
 */
package com.ss.android.lark.tab.space.tab.add.modify.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.tab.space.tab.add.list.entity.AddTabBaseViewData

/** One card of the add-or-modify chat tab page: it makes its view, then binds the picked entry to it. */
interface IAddTabModifyCard {
    fun createView(context: Context): View

    /**
     * Defaults to full width and content height; a card may override it for other sizes.
     */
    fun createLayoutParams(context: Context): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun bindData(context: Context, data: AddTabBaseViewData<*>)

    /** The kind of entry the card shows. */
    fun type(): Int
}
