/*
 * Search action whose name, table id and keyword may all be null and can all be replaced after
 * creation.
 */
package com.bytedance.ee.bear.bitable.uikit

/** Asks the host to search [keyword] (in the table [tableId], or the editor's own for null). */
class SearchAction(var tableId: String?, private var action: String?, var keyword: String?) : Action {
    override fun getAction(): String? = action

    override fun setAction(action: String?) {
        this.action = action
    }
}
