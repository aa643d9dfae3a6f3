/*
 * Describes one playable video by id, model, download details, duration, format, cover and local
 * sources. Only videoModel, downloadUrl and downloadFilehash can change after construction.
 */
package video.data

data class VideoPlayData(
    val vid: String? = "",
    var videoModel: String? = null,
    var downloadUrl: String? = null,
    var downloadFilehash: String? = null,
    val duration: Double? = 0.0,
    val format: String? = "",
    val cover: VideoPlayCover? = null,
    val localPath: String? = null,
    val resourceId: String? = null,
    val localUri: String? = null
)
