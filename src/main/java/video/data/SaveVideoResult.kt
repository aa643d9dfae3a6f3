/*
 * Carries a save outcome: an integer code, a path and a nullable mdlCacheHit flag.
 */
package video.data

data class SaveVideoResult(
    val code: Int,
    val path: String,
    val mdlCacheHit: Boolean?
)
