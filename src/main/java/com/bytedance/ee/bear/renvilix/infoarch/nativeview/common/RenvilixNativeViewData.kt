/*
 * Describes what NativeViewContainer reads: the kind picks the container and data feeds it.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common

/** The kinds of a table view that the app draws natively. */
enum class SubViewType(val dataClass: Class<out NativeViewData>) {
    NativeGallery(com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewData::class.java),
    /**
     * Card views have no subclass of their own; they read the plain record map.
     */
    NativeCard(NativeViewData::class.java)
}

/** A view's records as the native view reads them, by record id. */
open class NativeViewData {
    /**
     * CardViewContainer reads a null map as no records.
     */
    var recordDataMap: Map<String, Any?>? = null
}

/**
 * A table view drawn natively: its kind, its data (of that kind's class, see
 * `renvilix.common.JsonUtils2`) and the raw JSON of its records.
 */
class RenvilixNativeViewData {
    var subViewType: SubViewType? = null
    var data: NativeViewData? = null
    var dataJson: String? = null
}
