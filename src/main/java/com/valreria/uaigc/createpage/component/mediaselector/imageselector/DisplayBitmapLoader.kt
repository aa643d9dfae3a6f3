/*
 * Loads a preview bitmap for a fixed display path through the component's preview helper.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import android.graphics.Bitmap

class DisplayBitmapLoader(private val component: ImageSelectorComponent, private val displayPath: String) {

    suspend fun load(): Bitmap? {
        return component.previewHelper.fetchPreviewBitmapForUri(displayPath)
    }
}
