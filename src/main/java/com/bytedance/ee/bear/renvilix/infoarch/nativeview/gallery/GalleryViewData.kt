/*
 * Adds a gallery setting beside the record data it inherits; GalleryViewContainer.bind reads both
 * and fills in a default for each missing setting.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewData

/** A gallery view's data: its records and its display setting. */
class GalleryViewData : NativeViewData() {
    /**
     * When null, the container uses card mode, no background and a vertical list.
     */
    var setting: GallerySetting? = null

    /** How the gallery shows: each record as a card, its background colour, and whether it is the home page preview. */
    class GallerySetting {
        var isRecordCardMode: Boolean = true
        var background: String? = null
        var isHomepageBoost: Boolean = false
    }
}
