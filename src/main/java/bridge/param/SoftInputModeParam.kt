package bridge.param

import bullet.schema.SchemaRequest

/** A window soft-input mode schema param (the WindowManager.LayoutParams value); else the default. */
class SoftInputModeParam(private val value: Int?) {
    constructor(request: SchemaRequest, key: String, default: Int?) :
        this(request.getParamMap()[key]?.toIntOrNull() ?: default)

    fun getValue(): Int? = value
}
