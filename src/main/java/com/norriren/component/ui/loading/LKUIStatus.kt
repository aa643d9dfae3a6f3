/*
 * Holds the texts and image resources that a page's empty and load-failed states use. LKUIStatus
 * itself cannot be made, because its constructor is private; it only groups Config.
 */
package com.norriren.component.ui.loading

import android.view.ViewGroup

/**
 * The loading, load-failed and empty states that a page shows in its container.
 */
class LKUIStatus private constructor() {

    /** What a page shows in [container] when its content failed to load or is empty. */
    open class Config(private val container: ViewGroup) {
        /**
         * These values are read-only from outside and are set through the chainable setters below;
         * until then the text is null and the image is 0.
         */
        var loadFailedText: String? = null
            private set
        var loadFailedImage: Int = 0
            private set
        var emptyText: String? = null
            private set
        var emptyImage: Int = 0
            private set

        fun setLoadFailedText(text: String?): Config = apply { loadFailedText = text }

        fun setLoadFailedImage(resId: Int): Config = apply { loadFailedImage = resId }

        fun setEmptyText(text: String?): Config = apply { emptyText = text }

        fun setEmptyImage(resId: Int): Config = apply { emptyImage = resId }
    }
}
