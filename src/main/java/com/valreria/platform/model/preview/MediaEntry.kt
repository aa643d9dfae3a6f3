/*
 * Names the scenes a preview can open from and pairs each media item with its resource.
 */
package com.valreria.platform.model.preview

/** The scene a media preview is opened from. */
enum class MediaEntryScene {
    CHAT,
    INPUT,
    CAMERA,
    BOT,
}

/** One media item a preview opens with: its resource and kind. */
data class MediaEntry(
    val resource: ResourceRef,
    val type: String = "",
)
