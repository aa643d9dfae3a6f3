// Stand-in for the APM SDK's event builder (no registry serves the SDK), under the names its
// callers use: a() starts one, l(name) names the event, k(category) sets its data, g() builds it.
package com.bytedance.apm.config

import org.json.JSONObject

class d_2 private constructor() {
    class Event(val name: String?, val category: JSONObject?)

    private var name: String? = null
    private var category: JSONObject? = null

    fun l(name: String): d_2 = apply { this.name = name }

    fun k(category: JSONObject): d_2 = apply { this.category = category }

    fun g(): Event = Event(name, category)

    companion object {
        @JvmStatic
        fun a(): d_2 = d_2()
    }
}
