/*
 * Asks the gate service about one gate name and passes false as the fallback, so the wiki stays
 * hidden unless the gate is on.
 */
package com.ss.android.lark.elvefen.util

import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService

/** Whether the AI home page shows the wiki feed (and so its mask), by feature gate. */
object HomePageWikiFeedUtil {
    const val HOMEPAGE_WIKI_GATE = "lark.elvefen.homepage_wiki_feed"

    @JvmStatic
    fun shouldShowHomepageWiki(gates: ISyvoRiaService): Boolean = gates.isEnable(HOMEPAGE_WIKI_GATE, false)
}
