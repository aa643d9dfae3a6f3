// Stand-in for the payment SDK's event manager under its shrunk name (com.android.ttcjpaysdk.base.d_2):
// q() is the single manager; H and I report an event, handed on to GaltaNorManager (the program's
// EventReporter).
package com.android.ttcjpaysdk.base

import org.json.JSONObject

class d_2 private constructor() {

    /** Reports a page or click event. */
    fun H(eventName: String, params: JSONObject?) {
        GaltaNorManager.getInstance().onEvent(eventName, params)
    }

    /** Reports an interface-status event. */
    fun I(eventName: String, params: JSONObject?) {
        GaltaNorManager.getInstance().reportEvent(eventName, params)
    }

    companion object {
        private val instance = d_2()

        @JvmStatic
        fun q(): d_2 = instance
    }
}
