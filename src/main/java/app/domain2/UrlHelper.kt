/*
 * One shared instance holds the host, which every build and urlSuffix reads, so setting it changes
 * all later links. The companion also looks up the domain service in Koin.
 */
package app.domain2

import android.net.Uri
import app.docs2.DocType2
import app.tenant3.DocsDomainService
import app.tenant3.DomainService
import org.koin.java.KoinJavaComponent

/**
 * Builds and reads the documents' links: `https://<host>/<type name>/<token>?<params>`. The host is
 * the documents' domain, set by the program ([host]); while it is not set the links are paths on
 * the current host (`/<type name>/<token>`).
 */
class UrlHelper private constructor() {
    /**
     * Volatile, so a host set on one thread is seen by builds on others; an empty value means
     * unset.
     */
    @Volatile
    var host: String = ""

    /** The link of the document [token] of type [type] (a [DocType2] code). */
    fun buildUrl(type: Int, token: String, params: Map<String, String>?): String =
        buildUrl(host, DocType2.nameOf(type), token, params)

    /** The link of the document [token] of the type named [typeName], on [host]. */
    fun buildUrl(host: String?, typeName: String, token: String, params: Map<String, String>?): String {
        val builder = Uri.Builder()
        // The host is taken as already encoded, while Uri.Builder percent-encodes the path
        // segments and query values.
        if (!host.isNullOrEmpty()) builder.scheme("https").encodedAuthority(host)
        builder.appendPath(typeName).appendPath(token)
        params?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val url = builder.build().toString()
        // A relative result is forced to start with "/"; for example, type 2, token "abc", param
        // from=x and no host give "/doc/abc?from=x".
        return if (host.isNullOrEmpty() && !url.startsWith("/")) "/$url" else url
    }

    /**
     * The same as buildUrl with no query, on the current host.
     */
    fun getUrl(typeName: String, token: String): String = buildUrl(host, typeName, token, null)

    /** The business (document type name) a link is for: its first path segment; null when it has none. */
    fun getBiz(url: String?): String? =
        url?.let { runCatching { Uri.parse(it).pathSegments.firstOrNull() }.getOrNull() }

    /** What follows a template's sub-domain in a preload link: `.<host>` (empty while the host is not set). */
    fun urlSuffix(): String = if (host.isEmpty()) "" else ".$host"

    /**
     * Holds the single instance, and a Koin lookup that creates a new DocsDomainService on each
     * call when none is registered.
     */
    companion object {
        private val INSTANCE = UrlHelper()

        @JvmStatic
        fun getInstance(): UrlHelper = INSTANCE

        /**
         * Returns the same object as getInstance.
         */
        @JvmStatic
        fun instance(): UrlHelper = INSTANCE

        /** The registered [DomainService], or the program's own. */
        @JvmStatic
        fun getDomainService(): DomainService? =
            KoinJavaComponent.getOrNull(DomainService::class.java) ?: DocsDomainService()
    }
}
