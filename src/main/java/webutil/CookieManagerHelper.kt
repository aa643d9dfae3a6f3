/*
 * Joins up to four space-separated parts: the base agent, package/version, the caller's extra text
 * and a Lang/ tag, leaving out a null or empty extra and a null language.
 */
package webutil

import android.content.Context
import android.os.Build
import java.util.Locale

/** Builds the User-Agent string of the program's requests and web views. */
object CookieManagerHelper {
    /**
     * The system's default agent (or a plain Android one when there is none), then the app's name and
     * version, an optional extra part, and the language tag.
     */
    @JvmStatic
    fun buildUserAgent(context: Context, extra: String?, language: Locale?): String {
        val base = System.getProperty("http.agent")?.takeIf { it.isNotEmpty() }
            ?: "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        // A failed package lookup and a null versionName both give "0".
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "0"
        val parts = mutableListOf(base, "${context.packageName}/$version")
        if (!extra.isNullOrEmpty()) parts.add(extra)
        if (language != null) parts.add("Lang/${language.toLanguageTag()}")
        // Package p.q at 2.0, no extra and Locale.US give "<base> p.q/2.0 Lang/en-US".
        return parts.joinToString(" ")
    }
}
