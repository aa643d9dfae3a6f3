package com.bytedance.lark.policy.utils

import com.google.gson.Gson
import data.map.JsonMapBase

/** JSON helpers of the policy engine. */
object JsonUtils2 {
    /** The context's fields as a JSON object, for the calculation record. */
    fun contextParamsToString(context: JsonMapBase): String = Gson().toJson(context.fields ?: emptyMap<String, Any?>())
}
