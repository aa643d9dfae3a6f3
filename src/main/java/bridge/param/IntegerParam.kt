package bridge.param

import bullet.schema.SchemaRequest

/** An integer schema param; a missing or non-numeric value gives the default. */
class IntegerParam(private val value: Int?) {
    constructor(request: SchemaRequest, key: String, default: Int?) :
        this(request.getParamMap()[key]?.toIntOrNull() ?: default)

    fun getValue(): Int? = value
}
