/*
 * Reads document links with Android's Uri: path segments give a document's type and token, and the
 * scheme, host and port give the origin.
 */
package app.tenant3

import android.net.Uri
import com.bytedance.ee.bear.domain.BearUrl

/** The program's [DomainService]: a document link is `<origin>/<type name>/<token>[/...]`. */
class DocsDomainService : DomainService {
    override fun getBearUrl(url: String?): BearUrl {
        val segments = url?.let { runCatching { Uri.parse(it).pathSegments }.getOrNull() }.orEmpty()
        // A path of /docx/abc/edit gives BearUrl(docx, abc); a null or unparsable URL, or a path
        // with fewer than two segments, gives two empty strings.
        return if (segments.size >= 2) BearUrl(segments[0], segments[1]) else BearUrl("", "")
    }

    override fun getHostWithPort(url: String, fileType: Int?): String? {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        val host = uri.host?.takeIf { it.isNotEmpty() } ?: return null
        // Uri.port is -1 when the link names no port, so no colon is added; a missing scheme
        // becomes https.
        val port = if (uri.port != -1) ":${uri.port}" else ""
        return "${uri.scheme ?: "https"}://$host$port"
    }
}
