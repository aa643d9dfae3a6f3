/*
 * Reads the param once at construction; a present but empty value stays empty rather than taking
 * the default.
 */
package bridge.param

import bullet.schema.SchemaRequest

/** A string schema param; a missing key gives the default. */
class StringConfigItem(private val value: String?) {
    constructor(request: SchemaRequest, key: String, default: String?) :
        this(request.getParamMap()[key] ?: default)

    fun getValue(): String? = value
}
