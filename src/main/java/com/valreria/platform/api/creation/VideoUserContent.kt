package com.valreria.platform.api.creation

import com.valreria.platform.api.ImageInfo

/** A video the user created: the video itself and its cover images. */
data class VideoUserContent(
    val videoInfo: VideoInfo? = null,
    val imageInfo: ImageInfo? = null,
) {
    /** The video: its id and engine model, its download, length (seconds) and type. */
    data class VideoInfo(
        val vid: String? = null,
        val videoModel: String? = null,
        val downloadUrl: String? = null,
        val downloadFilehash: String? = null,
        val duration: Double? = null,
        val videoType: String? = null,
    )
}
