package route.report

import android.net.Uri

/** Adds query parameters to a URL. */
object UrlParamUtils {
    /** [url] with each of [params] appended as a query parameter (values encoded; empty keys skipped). */
    @JvmStatic
    fun appendParams(url: String, params: Map<String, String>): String {
        if (params.isEmpty()) return url
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> if (key.isNotEmpty()) builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
