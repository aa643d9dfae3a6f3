/*
 * Declares how a caller opens one of the document pages, given a context, the page id and its open
 * params.
 */
package com.bytedance.ee.bear.lynx.api2

import android.content.Context
import app.open.OpenParams

/** Opens the documents' Lynx pages by their page id (1206: a base's share-link settings). */
interface CCMLynxPageRouter {
    fun openPage(context: Context, pageId: Int, params: OpenParams)
}
