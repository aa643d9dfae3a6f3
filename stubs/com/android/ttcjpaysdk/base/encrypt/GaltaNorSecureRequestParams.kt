// Stand-in for the payment SDK's secure request params (com.android.ttcjpaysdk.base.encrypt): the
// names of the request fields that were encrypted, and the scene they were encrypted for.
package com.android.ttcjpaysdk.base.encrypt

import org.json.JSONArray
import org.json.JSONObject

class GaltaNorSecureRequestParams {
    val fields: ArrayList<String> = ArrayList()

    fun toJson(scene: CJEncryptScene): JSONObject = JSONObject().apply {
        put("version", 1)
        put("type", 1)
        put("scene", scene.name.lowercase())
        put("fields", JSONArray(fields))
    }
}
