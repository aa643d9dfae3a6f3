/*
 * Turns a cell editor's actions and results into JSON objects and passes each one to whatever host
 * is bound at the time of the call. Each helper builds an object whose "action" key names the
 * message. With no host bound, the message is logged and dropped.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.bitable.uikit.Action

/**
 * What a cell editor sends to its host (the table page that opened it): actions and edit results
 * as JSON, given to the [host] bound to it.
 */
open class EditorActionHandler {
    /** Receives what the editor sends. */
    fun interface Host {
        fun onEditorAction(json: JSONObject)
    }

    var host: Host? = null

    fun sendAction(action: Action) {
        // The action is serialized from its properties into the object that is sent.
        sendToHost(JSON.toJSON(action) as JSONObject)
    }

    fun sendToHost(json: JSONObject) {
        // Read into a local so the null check and the call use the same host.
        val target = host
        if (target == null) {
            Log.w("EditorActionHandler", "no host for $json")
        } else {
            target.onEditorAction(json)
        }
    }

    /** The handler the rows of a table drawn in the editor send their edits through: this one. */
    fun getHolderHandler(): EditorActionHandler = this

    /** Leaves editing; [isCancel] when the edit is given up. */
    fun exitEditorMode(isCancel: Boolean = false) {
        // For example, exitEditorMode() sends {"action":"ExitEditor","isCancel":false}; fluentPut
        // returns the same object, so the puts chain.
        sendToHost(JSONObject().fluentPut("action", "ExitEditor").fluentPut("isCancel", isCancel))
    }

    /** Sends the edited value of the cell. */
    fun sendEditResult(value: Any?) {
        sendToHost(JSONObject().fluentPut("action", "EditResult").fluentPut("value", value))
    }

    /** Sends the edited value of the cell at [location], written in [mode] (such as "cover"). */
    fun sendEditRecord(location: Any?, mode: String, value: Any?) {
        sendToHost(
            JSONObject().fluentPut("action", "EditRecord").fluentPut("location", location)
                .fluentPut("mode", mode).fluentPut("value", value)
        )
    }
}
