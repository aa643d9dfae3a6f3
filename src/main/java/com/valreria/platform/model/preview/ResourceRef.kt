/*
 * Describes a preview resource by the kind of its locator, with an optional key and a size of 0 by
 * 0 unless one is given.
 */
package com.valreria.platform.model.preview

/** Where a resource comes from: a local file or content URI, a remote URL, or a key the server resolves. */
enum class ResourceRefKind {
    LOCAL_URI,
    REMOTE_URL,
    REMOTE_KEY,
}

/** A resource the preview shows: its locator ([uri]) of the given kind, its key and its size. */
data class ResourceRef(
    val uri: String,
    val kind: ResourceRefKind,
    val key: String? = null,
    val width: Int = 0,
    val height: Int = 0,
)
