package com.norriren.framework.apiplugin

import org.json.JSONObject

/** An event sent to the plugins: its name (the API) and its params. */
class LKEvent private constructor(val name: String?, val params: JSONObject?) {
    class Builder {
        private var name: String? = null
        private var params: JSONObject? = null

        fun setName(name: String?) = apply { this.name = name }

        fun setParams(params: JSONObject?) = apply { this.params = params }

        fun build(): LKEvent = LKEvent(name, params)
    }
}
