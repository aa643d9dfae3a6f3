/*
 * Trimming comes first, so " -1 " is also dropped and " 42 " gives "42".
 */
package bubble.banner

object BubbleIdUtils {
    /** A trimmed id, or null for a missing, blank or "-1" (placeholder) id. */
    fun normalizeId(raw: String?): String? = raw?.trim()?.takeIf { it.isNotEmpty() && it != "-1" }
}
