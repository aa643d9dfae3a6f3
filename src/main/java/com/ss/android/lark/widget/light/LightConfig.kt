/*
 * Holds immutable rendering options made by its Builder. By default light rendering is off,
 * position is 0, and maxWidth is the screen width in pixels.
 */
package com.ss.android.lark.widget.light

import android.content.Context

/**
 * How a light (pre-laid-out) text is rendered: whether light rendering is on, the widest it may
 * be (px, by default the screen's width), and its position in its row (1-based; 0 when alone).
 */
class LightConfig private constructor(
    val enabled: Boolean,
    val maxWidth: Int,
    val position: Int,
) {
    class Builder(context: Context) {
        private var enabled = false
        /**
         * Read once, when the builder is made; a builder already made keeps this value after the
         * screen size changes.
         */
        private var maxWidth = context.resources.displayMetrics.widthPixels
        private var position = 0

        fun setEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }

        fun setMaxWidth(maxWidth: Int): Builder = apply { this.maxWidth = maxWidth }

        fun setPosition(position: Int): Builder = apply { this.position = position }

        fun build(): LightConfig = LightConfig(enabled, maxWidth, position)
    }
}
