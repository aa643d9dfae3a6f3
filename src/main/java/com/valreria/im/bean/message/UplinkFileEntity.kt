/*
 * Nested holders for an uploaded file as the uplink describes it. Every level is nullable, so
 * readers walk them with safe calls, as getResourceId does.
 */
package com.valreria.im.bean.message

/** A file the user sent up (uplink): what was uploaded of it. */
data class UplinkFileEntity(val uplinkEntityContent: UplinkEntityContent? = null)

/** An uploaded file: as a picture, or as a file (a video ...). */
data class UplinkEntityContent(
    val uplinkImageInfo: UplinkImageInfo? = null,
    val uplinkFileInfo: UplinkFileInfo? = null,
)

/** An uploaded picture: its key (where it is stored) and its original-size image. */
data class UplinkImageInfo(val key: String? = null, val imageOri: UplinkImage? = null)

/**
 * An image's address, width and height; any of them may be absent.
 */
data class UplinkImage(val url: String? = null, val width: Int? = null, val height: Int? = null)

/**
 * The file part of an upload; only a video is modelled.
 */
data class UplinkFileInfo(val video: UplinkVideoInfo? = null)

/** An uploaded video: its id, download, length (seconds), format, local path and cover picture. */
data class UplinkVideoInfo(
    val vid: String? = null,
    val downloadUrl: String? = null,
    val downloadFilehash: String? = null,
    val duration: Long? = null,
    val format: String? = null,
    val path: String? = null,
    val cover: UplinkImageInfo? = null,
)
