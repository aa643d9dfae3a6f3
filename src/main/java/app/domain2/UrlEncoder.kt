package app.domain2

import android.net.Uri

/** Percent-encodes links. */
object UrlEncoder {
    /** The URL's own delimiters, left as they are when a whole link is encoded. */
    private const val RESERVED = ":/?#[]@!$&'()*+,;=%~-._"

    /**
     * [url] percent-encoded; with [keepReserved] the link's delimiters (and existing escapes) stay,
     * so a whole link stays a link and only spaces, non-ASCII and other unsafe characters change.
     */
    @JvmStatic
    fun encode(url: String, keepReserved: Boolean): String =
        Uri.encode(url, if (keepReserved) RESERVED else null)
}
