// Stand-in for the Lynx host's page router, which runs a documents' Lynx page (a script) in a
// page of its own. No script engine is here: it keeps each page asked for, newest last, as the
// pages the host would show.
package com.bytedance.ee.bear.lynx.api2

import android.content.Context
import app.open.OpenParams

class CCMLynxPageRouterStandIn : CCMLynxPageRouter {
    /** The pages asked for: page id and what it was opened with. */
    val openedPages = mutableListOf<Pair<Int, OpenParams>>()

    override fun openPage(context: Context, pageId: Int, params: OpenParams) {
        openedPages.add(pageId to params)
    }
}
