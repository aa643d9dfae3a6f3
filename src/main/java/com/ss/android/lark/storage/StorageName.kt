package com.ss.android.lark.storage

/**
 * A stored file or folder named within a storage domain: its path is the domain's folders
 * (outermost first) and then the name.
 */
data class StorageName(val domain: StorageDomain, val name: String) {
    /** The relative path: the domain chain, then the name (without a leading or doubled slash). */
    fun relativePath(): String {
        val parts = ArrayList<String>()
        var current: StorageDomain? = domain
        while (current != null) {
            parts.add(0, current.name)
            current = current.parent
        }
        parts.add(name)
        return parts.flatMap { it.split('/') }.filter { it.isNotEmpty() }.joinToString("/")
    }
}
