// Stand-in for the container SDK's status-bar font param (an outside SDK no registry serves):
// "true"/"1" asks for dark status-bar text, "false"/"0" for light, anything else the default.
package com.bytedance.ies.bullet.service.sdk.param

import bullet.schema.SchemaRequest

class StatusFontDarkParam(private val value: Boolean?) {
    constructor(request: SchemaRequest, key: String, default: Boolean?) : this(
        when (request.getParamMap()[key]?.lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> default
        }
    )

    fun getValue(): Boolean? = value
}
