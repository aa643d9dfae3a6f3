/*
 * Parses a message's media JSON into a list of video item ids with one shared Gson; parse errors
 * become null rather than exceptions.
 */
package com.valreria.flow.video.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The videos a message's media content holds. */
object CommonVideoModel {
    private val gson = Gson()

    /** One video of the content: its feed item id. */
    data class VideoEntity(@SerializedName("item_id") val item_id: String? = null)

    /** A message's media content (JSON): its list of videos. */
    data class MediaEntityContainer(@SerializedName("video_list") val video_list: List<VideoEntity>? = null)

    /** The media content read from [content]; null when it is blank or no such JSON. */
    @JvmStatic
    fun parseMediaEntityContainer(content: String?): MediaEntityContainer? {
        if (content.isNullOrBlank()) return null
        // Malformed JSON throws inside runCatching and comes back as null; a missing "video_list"
        // leaves the list null.
        return runCatching { gson.fromJson(content, MediaEntityContainer::class.java) }.getOrNull()
    }
}
