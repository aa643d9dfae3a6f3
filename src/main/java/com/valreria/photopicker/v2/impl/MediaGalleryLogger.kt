/*
 * Writes info logs with the tag prefixed, so a tag Grid logs under MediaGallery-Grid.
 */
package com.valreria.photopicker.v2.impl

import com.ss.android.lark.log.Log

/** The album's log, under one tag prefix. */
object MediaGalleryLogger {
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i("MediaGallery-$tag", message)
    }
}
