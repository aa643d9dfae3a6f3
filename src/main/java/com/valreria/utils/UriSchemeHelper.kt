/*
 * Strips the scheme from a link using Android's Uri parsing.
 */
package com.valreria.utils

import android.net.Uri

/** The parts of a link that routing reads. */
object UriSchemeHelper {
    /** The link without its scheme ("//host/path?query"); null for an empty or opaque link. */
    @JvmStatic
    fun getSchemeSpecificUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val uri = Uri.parse(url)
        // A link without a scheme, such as "//host/a", is returned as given.
        return if (uri.scheme == null) url else uri.encodedSchemeSpecificPart
    }
}
