/*
 * Names the picker's tabs and maps each single-type tab to its media type.
 */
package com.valreria.photopicker.v2.impl.model

import com.valreria.photopicker.v2.impl.data.model.MediaType

/** The tabs of the media picker: every item, or the items of one media type. */
enum class MediaTab {
    ALL,
    IMAGE,
    VIDEO;

    /** The media type a tab lists; ALL lists every type and has none of its own. */
    fun toMediaType(): MediaType = when (this) {
        IMAGE -> MediaType.IMAGE
        VIDEO -> MediaType.VIDEO
        // Callers must handle ALL before asking, since it has no single type.
        ALL -> throw IllegalStateException("the ALL tab lists every media type")
    }
}
