/*
 * Exposes one shared DocsLinks checker that recognises document links by their host and path.
 */
package app.domain2

import android.net.Uri
import app.docs2.DocType2

/** The documents' account helpers: the links of the documents' domain. */
object AccountUtils {
    /** Tells the documents' links from others. */
    class DocsLinks internal constructor() {
        /**
         * Whether [url] opens a document: on the documents' host (a path on the current host while
         * none is set), its first path segment a document type and the next its token.
         */
        fun isDocsUrl(url: String?): Boolean {
            if (url.isNullOrEmpty()) return false
            val uri = Uri.parse(url)
            val docsHost = UrlHelper.getInstance().host
            // With no documents host set, only links without a host match; for example, "/doc/abc"
            // matches and any link with a host does not.
            val sameHost = if (docsHost.isEmpty()) uri.host == null else uri.host == docsHost
            val segments = uri.pathSegments
            // The first segment must equal some DocType2 typeName, including "folder" or
            // "unknown", and at least one more segment must follow, so "/sheet" alone fails.
            return sameHost && segments.size >= 2 && DocType2.values().any { it.typeName() == segments[0] }
        }
    }

    private val links = DocsLinks()

    @JvmStatic
    fun getService(): DocsLinks = links
}
