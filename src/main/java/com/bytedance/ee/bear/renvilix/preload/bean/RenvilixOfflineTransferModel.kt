/*
 * Takes a resource as the page sends it, with every field nullable; parseResourceData turns it
 * into a RenvilixResourceData row ready to store.
 */
package com.bytedance.ee.bear.renvilix.preload.bean

import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData

/**
 * A table resource as the page hands it over the offline bridge (read or saved): the base
 * ([renvilixToken]), block, key and object it belongs to, and for a save its value, view,
 * revisions, extra data and clean-up strategy.
 */
class RenvilixOfflineTransferModel {
    /**
     * Becomes the row's baseToken.
     */
    var renvilixToken: String? = null
    var blockId: String? = null
    var resKey: String? = null
    var objToken: String? = null
    var viewId: String? = null
    var resValue: String? = null
    var rev1: Int? = null
    var rev2: Int? = null
    var extra: String? = null
    var deleteStrategy: Int? = null

    /** The row to store: this model's fields, empty strings for missing ids and value, written now. */
    fun parseResourceData(): RenvilixResourceData = RenvilixResourceData().also {
        // The four identifying fields and the value default to empty strings; viewId, the
        // revisions, extra and deleteStrategy stay null when missing.
        it.baseToken = renvilixToken.orEmpty()
        it.blockId = blockId.orEmpty()
        it.resKey = resKey.orEmpty()
        it.objToken = objToken.orEmpty()
        it.viewId = viewId
        it.resValue = resValue.orEmpty()
        it.rev1 = rev1
        it.rev2 = rev2
        it.extra = extra
        it.deleteStrategy = deleteStrategy
        // Stamped when the model is converted, not when the page produced the resource.
        it.timestamp = System.currentTimeMillis()
    }
}
