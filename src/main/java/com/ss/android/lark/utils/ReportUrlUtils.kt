/*
 * sanitizeUrl keeps the scheme, host and path. A text with no scheme or host, or one Uri cannot
 * parse, is cut at the first ? or #.
 */
package com.ss.android.lark.utils

import android.net.Uri

/**
 * URLs as they may be written to logs and reports: scheme, host and path only, so that no query
 * (tokens, ids) or fragment leaves the device.
 */
object ReportUrlUtils {
    @JvmStatic
    fun sanitizeUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        return try {
            val uri = Uri.parse(url)
            if (uri.scheme == null && uri.host == null) {
                url.substringBefore('?').substringBefore('#')
            } else {
                // Only the host goes into the authority, so any port or user info is dropped too.
                Uri.Builder().scheme(uri.scheme).encodedAuthority(uri.host).encodedPath(uri.encodedPath).build().toString()
            }
        } catch (e: Exception) {
            url.substringBefore('?').substringBefore('#')
        }
    }
}
