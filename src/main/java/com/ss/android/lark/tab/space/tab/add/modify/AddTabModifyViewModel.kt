/*
 * Keeps the page's picked entry and notifies one listener whenever a new one is assigned.
 */
package com.ss.android.lark.tab.space.tab.add.modify

import com.ss.android.lark.chat.entity.chat.ChatTab
import com.ss.android.lark.tab.space.tab.add.list.entity.AddTabBaseViewData
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlRecognizedViewData

/**
 * The add-or-modify chat tab page's state: the entry picked ([selectViewData]), the page's mode (1
 * when a tab is being modified, else adding) and the tab being modified ([originData]).
 */
class AddTabModifyViewModel(
    val mode: Int,
    val originData: ChatTab? = null,
    selectViewData: AddTabBaseViewData<*>? = null
) {
    /** Told when the picked entry changes. */
    fun interface SelectListener {
        fun onSelectChanged(data: AddTabBaseViewData<*>?)
    }

    var selectListener: SelectListener? = null

    /**
     * The value passed to the constructor is stored without calling the listener; only later
     * assignments notify.
     */
    var selectViewData: AddTabBaseViewData<*>? = selectViewData
        set(value) {
            field = value
            // Fires on every assignment, even of the same entry or of null, so the listener must
            // tolerate repeats.
            selectListener?.onSelectChanged(value)
        }

    /** A pasted document link becomes a document entry: a recognized link that opens that document. */
    fun transformDocUrlToDocResult(url: String) {
        // The link stands for both title and link, since no page title is known here. The listener
        // hears of it like any other pick.
        selectViewData = UrlRecognizedViewData(ChatTab.ChatTabType.DOC, url, url)
    }
}
