/*
 * Reads the colour once at construction: a missing "#" is added, so "ff0000" parses as "#ff0000",
 * and text that Color.parseColor rejects falls back to the default.
 */
package bridge.param

import android.graphics.Color
import bullet.schema.SchemaRequest

/** A colour schema param, "#RRGGBB", "#AARRGGBB" or the same without "#"; else the default. */
class ColorParam(private val value: Int?) {
    constructor(request: SchemaRequest, key: String, default: Int?) : this(
        request.getParamMap()[key]?.let { raw ->
            kotlin.runCatching { Color.parseColor(if (raw.startsWith("#")) raw else "#$raw") }.getOrNull()
        } ?: default
    )

    fun getValue(): Int? = value
}
