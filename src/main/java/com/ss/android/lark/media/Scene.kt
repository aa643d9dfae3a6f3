package com.ss.android.lark.media

/** A feature that takes media resources, with the resources it needs. */
@Suppress("EnumEntryName")
enum class Scene(vararg types: MediaType) {
    Minutes_Record(MediaType.Audio_Record),
    IM_Camera(MediaType.Camera, MediaType.Audio_Record);

    val mediaTypes: List<MediaType> = types.toList()
}
