package com.valreria.platform.uimodel

import com.google.gson.annotations.SerializedName

/** One media item of a search card as the server sends it: its id, kind, cover and where it plays from. */
data class MediaEntity(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("duration")
    val duration: Long? = null,
)
