/*
 * Parses the param with Uri.parse once at construction; blank text, like a missing key, yields the
 * default rather than an empty Uri.
 */
package bridge.param

import android.net.Uri
import bullet.schema.SchemaRequest

/** A URL schema param; a missing or blank value gives the default. */
class UrlParam(private val value: Uri?) {
    constructor(request: SchemaRequest, key: String, default: Uri?) :
        this(request.getParamMap()[key]?.takeIf { it.isNotBlank() }?.let(Uri::parse) ?: default)

    fun getValue(): Uri? = value
}
