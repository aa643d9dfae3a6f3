/*
 * Rewrites a link's query so it carries exactly one from parameter with the given value, keeping
 * every other parameter.
 */
package urlutil

import android.net.Uri

/** Builds links. */
object UrlBuilder2 {
    /** [url] with `from=<source>` added to its query (replacing a `from` it had). */
    @JvmStatic
    fun appendFromSource(url: String, source: String): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon().clearQuery()
        // Copying each value per name keeps repeated parameters in their order; skipping from here
        // stops a second from being added.
        uri.queryParameterNames.filter { it != "from" }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.appendQueryParameter("from", source).build().toString()
    }
}
