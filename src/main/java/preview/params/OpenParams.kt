/*
 * Holds a URL or id to open, with enter and exit animations and optional extras.
 */
package preview.params

data class OpenParams(
    val url: String?,
    val id: String?,
    val enterAnim: Int,
    val exitAnim: Int,
    val extra: Map<String, String>?
)
