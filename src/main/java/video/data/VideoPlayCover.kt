/*
 * Describes a video cover by URLs, local path and size, plus an in-memory bitmap kept in a
 * transient field.
 */
package video.data

import android.graphics.Bitmap

data class VideoPlayCover(
    val thumbUrl: String? = null,
    val url: String? = null,
    val localPath: String? = null,
    val height: Int? = 0,
    val width: Int? = 0,
    @Transient
    @JvmField
    var bitmap: Bitmap? = null
)
