package data.binding

import log3.BearLogger

/** Handles what a bound table view's controls ask (such as its search setting) for the table [tableId]. */
open class ActionHandler {
    private var id: String? = null

    val tableId: String?
        get() = id

    fun setTableId(id: String?) {
        this.id = id
    }

    /** No settings page is opened from here: the request is logged with its table. */
    open fun handle(action: String) {
        BearLogger.i("ActionHandler", "action $action on table $tableId")
    }
}
