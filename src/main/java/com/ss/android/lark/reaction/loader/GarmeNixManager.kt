/*
 * One shared loader that shows an image only when its uri scheme is local.
 */
package com.ss.android.lark.reaction.loader

import android.net.Uri
import android.widget.ImageView

/**
 * Loads reaction and avatar images into views. Images this device holds (file, content and
 * android.resource uris) are shown; nothing is fetched, so any other url leaves the view empty.
 */
class GarmeNixManager private constructor() {

    fun loadReaction(view: ImageView, url: String) {
        val uri = Uri.parse(url)
        // Checks only the scheme: an http url's scheme isn't in the set, so the view is cleared,
        // and a string without a scheme gives a null scheme and is cleared too.
        if (uri.scheme in LOCAL_SCHEMES) {
            view.setImageURI(uri)
        } else {
            view.setImageDrawable(null)
        }
    }

    companion object {
        private val LOCAL_SCHEMES = setOf("file", "content", "android.resource")
        private val instance = GarmeNixManager()

        @JvmStatic
        fun getInstance(): GarmeNixManager = instance
    }
}
