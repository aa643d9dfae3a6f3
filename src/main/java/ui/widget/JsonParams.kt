/*
 * Holds either a parameter map or a JSON string and is built through fromParams or fromJson.
 * Callers should check isJsonSet before choosing between getJson and getParams.
 */
package ui.widget

class JsonParams {

    private var params : Map<String, Any> = LinkedHashMap()
    private var json: String? = null
    /**
     * Set by setJson, so isJsonSet reports whether the object holds JSON.
     */
    private var jsonSet = false

    fun isJsonSet(): Boolean {
        return jsonSet
    }

    fun setParams(params: Map<String, Any>) {
        this.params = params
    }


    /**
     * jsonSet becomes true even when json is null, so isJsonSet reports that setJson was called,
     * not that a string is present.
     */
    fun setJson(json: String?) {
        this.json = json
        this.jsonSet = true
    }

    fun getParams(): Map<String, Any> = params

    fun getJson(): String? = json


    companion object {
        fun fromParams(params: Map<String, Any>): JsonParams {
            return JsonParams().apply {
                setParams(params)
            }
        }

        fun fromJson(json: String): JsonParams {
            return JsonParams().apply {
                setJson(json)
            }
        }
    }
}
