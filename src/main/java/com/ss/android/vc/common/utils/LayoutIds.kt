package com.ss.android.vc.common.utils

import com.ss.android.vc.R

/** The layouts the meeting's views inflate by name, so callers don't name the resources themselves. */
object LayoutIds {
    /** The webinar's connected gallery: its participant list and invite button. */
    @JvmStatic
    fun webinarLiveConnectedGalleryLayout(): Int = R.layout.vc_webinar_live_connected_gallery

    /** One participant of the webinar's connected gallery. */
    @JvmStatic
    fun webinarLiveConnectedGalleryItemLayout(): Int = R.layout.vc_webinar_live_connected_gallery_item
}
