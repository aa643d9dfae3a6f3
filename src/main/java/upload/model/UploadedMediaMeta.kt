/*
 * Describes uploaded media; every field is optional, defaulting to null or an empty map.
 */
package upload.model

import kotlin.collections.emptyMap

data class UploadedMediaMeta(
    val width: Int? = null,
    val height: Int? = null,
    val durationMs: Long? = null,
    val extra: Map<String, String> = emptyMap()
)
