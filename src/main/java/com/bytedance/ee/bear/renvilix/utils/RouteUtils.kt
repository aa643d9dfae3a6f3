/*
 * Rewrites a link's query with its parameters sorted by name.
 */
package com.bytedance.ee.bear.renvilix.utils

import android.net.Uri

/** Helpers for the links the tables open. */
object RouteUtils {
    /** [url] with its query parameters in name order, so the same link reads the same whatever the order it was written in. */
    @JvmStatic
    fun normalizeQuery(url: String): String {
        val uri = Uri.parse(url)
        // Opaque URIs and links without a query come back unchanged.
        if (uri.isOpaque || uri.queryParameterNames.isEmpty()) return url
        val builder = uri.buildUpon().clearQuery()
        // Values of a repeated name keep their order: b=2&a=1&b=3 becomes a=1&b=2&b=3.
        uri.queryParameterNames.sorted().forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.build().toString()
    }
}
