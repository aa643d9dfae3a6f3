/*
 * An app search row that holds the list of its shortcuts.
 */
package com.ss.android.lark.search.dto.info

/** An app found by the search, with the shortcuts it offers. */
class SearchOpenAppInfo : SearchBaseInfo() {
    /**
     * This is an empty list by default, never null.
     */
    var appShortCuts: List<AppShortCut> = emptyList()

    /** One shortcut of an app: its name and the link it opens. */
    class AppShortCut(
        val name: String = "",
        val applink: String? = null,
    )
}
