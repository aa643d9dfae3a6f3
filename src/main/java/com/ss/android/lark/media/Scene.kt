/*
 * Ties each scene to the media resources it claims, kept in declared order in mediaTypes; two
 * scenes may claim the same resource.
 */
package com.ss.android.lark.media

/** A feature that takes media resources, with the resources it needs. */
@Suppress("EnumEntryName")
enum class Scene(vararg types: MediaType) {
    Minutes_Record(MediaType.Audio_Record),
    IM_Camera(MediaType.Camera, MediaType.Audio_Record),
    VC_Ringing(MediaType.Audio_Play),
    VC_Tone(MediaType.Audio_Play);

    val mediaTypes: List<MediaType> = types.toList()
}
