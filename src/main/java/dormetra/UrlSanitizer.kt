package dormetra

import android.net.Uri

/**
 * Makes a url safe to log: its query, fragment and user info are left out.
 */
object UrlSanitizer {

    @JvmStatic
    fun sanitize(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val uri = Uri.parse(url)
        if (uri.scheme == null || uri.host == null) return uri.path.orEmpty()
        val port = if (uri.port >= 0) ":${uri.port}" else ""
        return "${uri.scheme}://${uri.host}$port${uri.path.orEmpty()}"
    }
}
