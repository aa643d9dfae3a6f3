/*
 * Turns a link, or a render host's link, into a RenvilixSubType by testing its path segments in
 * order, so the first match wins.
 */
package com.bytedance.ee.bear.renvilix.chameleon

import android.net.Uri
import com.bytedance.ee.bear.document.render.node.RenderPluginHost

/** Tells what a table page shows from its link: a "form" or "record" path segment, else a base's main page under "base" or "renvilix". */
object RenvilixSubTypeResolver {
    @JvmStatic
    fun resolve(url: String?): RenvilixSubType {
        // A null link parses as empty and a parse error gives no segments, so both end as Unknown.
        val segments = runCatching { Uri.parse(url ?: "").pathSegments }.getOrNull().orEmpty()
        // The path /base/abc/form/xyz gives Form, because form is tested before the first-segment
        // check.
        return when {
            "form" in segments -> RenvilixSubType.Form
            "record" in segments -> RenvilixSubType.Record
            segments.firstOrNull() == "base" || segments.firstOrNull() == "renvilix" -> RenvilixSubType.BaseMain
            else -> RenvilixSubType.Unknown
        }
    }

    @JvmStatic
    fun resolveFromHost(host: RenderPluginHost?): RenvilixSubType = resolve(host?.url)
}
