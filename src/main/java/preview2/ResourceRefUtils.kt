/*
 * Converts between raw URI strings or keys and ResourceRef values.
 */
package preview2

import android.net.Uri
import com.valreria.platform.model.preview.ResourceRef
import com.valreria.platform.model.preview.ResourceRefKind

/**
 * Only LOCAL_URI refs give a path. Absolute paths come back unchanged and file URIs give their
 * path part; anything else, such as a content URI, gives null.
 */
fun ResourceRef.toLocalPath(): String? {
    if (this.kind != ResourceRefKind.LOCAL_URI) return null
    return if ((this.uri.startsWith("/"))) {
        this.uri
    } else if (Uri.parse(this.uri).scheme.equals("file", ignoreCase = true)) {
        Uri.parse(this.uri).path
    } else null
}

fun createResourceRef(
    uri: String?,
    key: String? = null,
    width: Int = 0,
    height: Int = 0
): ResourceRef? {
    val normalizedUri = uri?.takeIf { it.isNotBlank() }
    if (normalizedUri != null) {
        // A leading slash counts as the file scheme. Any other scheme is lowercased first, so
        // HTTPS becomes REMOTE_URL. A missing or unknown scheme returns null without falling back
        // to the key.
        val scheme = if (normalizedUri.startsWith("/")) {
            "file"
        } else {
            Uri.parse(normalizedUri).scheme?.lowercase()
        } ?: return null
        val kind = when (scheme) {
            "file", "content" -> ResourceRefKind.LOCAL_URI
            "http", "https" -> ResourceRefKind.REMOTE_URL
            else -> return null
        }
        return ResourceRef(
            normalizedUri,
            kind,
            key?.takeIf { it.isNotBlank() },
            width,
            height
        )
    }
    // This is reached only when the uri is null or blank. For example, uri "" with key "a1" gives
    // a REMOTE_KEY ref with "a1" as both its value and its key, at size 0×0.
    val normalizedKey = key?.takeIf { it.isNotBlank() } ?: return null
    return ResourceRef(
        normalizedKey,
        ResourceRefKind.REMOTE_KEY,
        normalizedKey,
        width,
        height
    )
}
