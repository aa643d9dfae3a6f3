/*
 * Reloads a preview bitmap for a local image path through the component's preview helper.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import android.graphics.Bitmap

class RetryBitmapLoader(
    private val component: ImageSelectorComponent,
    private val localImagePath: String
) {

    suspend fun load(): Bitmap? {
        return component.previewHelper.fetchPreviewBitmapForUri(localImagePath)
    }
}
