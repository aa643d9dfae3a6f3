/*
 * Owns each stored reference. put closes the one it replaces, unless it is the very same object,
 * so storing a reference twice leaves it open. clear closes everything before emptying the map.
 * The HashMap has no synchronization.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage

/** The decoded images the selector holds, by URI; a replaced or cleared image is closed. */
class SelectorBitmapCache {
    private val images = HashMap<String, CloseableReference<CloseableImage>>()

    fun put(uri: String, image: CloseableReference<CloseableImage>) {
        images.put(uri, image)?.takeIf { it !== image }?.close()
    }

    /**
     * Returns the stored reference itself, which stays owned by the cache.
     */
    fun get(uri: String): CloseableReference<CloseableImage>? = images[uri]

    fun clear() {
        images.values.forEach { it.close() }
        images.clear()
    }
}
