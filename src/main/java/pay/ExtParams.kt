/*
 * Holds a code, a title and an extension map that outside callers can only grow by merging.
 */
package pay

class ExtParams(exts: Map<String, Any>? = null) {
    var exts: Map<String, Any>? = exts
        private set
    var code: String? = null
    var title: String? = null

    fun putExts(ext: Map<String, Any>) {
        val newExt = mutableMapOf<String, Any>().apply {
            // Existing entries are copied first, so ext wins on duplicate keys.
            exts?.let { putAll(it) }
            putAll(ext)
        }
        this.exts = newExt
    }
}
