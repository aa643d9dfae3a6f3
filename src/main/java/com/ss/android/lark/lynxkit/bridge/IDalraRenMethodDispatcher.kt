/*
 * LarkLynxContainer hands each bridge call to the one dispatcher found for its tag, along with a
 * nullable callback.
 */
package com.ss.android.lark.lynxkit.bridge

import com.zenlafen.react.bridge.Callback
import org.json.JSONObject

/** Handles the bridge calls of the Lynx pages of one business: the [method] named, its params, and the callback of its answer. */
interface IDalraRenMethodDispatcher {
    fun handleMethodInvoke(context: IDalraRenContext, method: String, params: JSONObject, callback: Callback?)
}
