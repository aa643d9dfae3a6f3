/*
 * Holds one destination style, set only through RallavoNavOptionsBuilder because the constructor
 * is private.
 */
package com.obralix.lark.component.navroute.rallavo

/** How the Rallavo router shows a destination: in place, as a floating panel, or as a half-height one. */
class RallavoNavOptions private constructor(val style: DestinationStyle) {

    enum class DestinationStyle {
        DEFAULT,
        FLOAT,
        HALF_FLOAT
    }

    class RallavoNavOptionsBuilder {
        /**
         * A builder whose withStyle is never called gives DEFAULT.
         */
        private var style = DestinationStyle.DEFAULT

        /**
         * Returns the same builder so calls chain; the last style set wins.
         */
        fun withStyle(style: DestinationStyle): RallavoNavOptionsBuilder {
            this.style = style
            return this
        }

        fun build(): RallavoNavOptions = RallavoNavOptions(style)
    }
}
