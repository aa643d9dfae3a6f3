package bridge.param

import bullet.schema.SchemaRequest

/** A boolean schema param: "true"/"1" and "false"/"0"; anything else gives the default. */
class BooleanParam(private val value: Boolean?) {
    constructor(request: SchemaRequest, key: String, default: Boolean?) : this(
        when (request.getParamMap()[key]?.lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> default
        }
    )

    fun getValue(): Boolean? = value
}
