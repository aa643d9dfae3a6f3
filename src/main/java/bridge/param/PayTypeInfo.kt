/*
 * Keeps the raw text unparsed; an empty value is kept as it is, since only a missing key takes the
 * default.
 */
package bridge.param

import bullet.schema.SchemaRequest

/** A schema param kept as its raw text (such as a JSON object); a missing key gives the default. */
class PayTypeInfo(private val value: String?) {
    constructor(request: SchemaRequest, key: String, default: String?) :
        this(request.getParamMap()[key] ?: default)

    fun getValue(): String? = value
}
