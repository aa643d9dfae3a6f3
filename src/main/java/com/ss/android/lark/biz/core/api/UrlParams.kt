/*
 * An immutable URL request built only through its Builder. The origin and extras may be set in any
 * order before build, and any field left unset stays null.
 */
package com.ss.android.lark.biz.core.api

import android.os.Bundle

/** A URL the program is asked to open: the origin URL ([s]) and the extras handed to the page that opens it. */
class UrlParams private constructor(
    /** The origin URL. */
    val s: String?,
    val extras: Bundle?
) {

    class Builder {
        private var origin: String? = null
        private var extras: Bundle? = null

        fun setOrigin(origin: String?): Builder {
            this.origin = origin
            return this
        }

        fun setExtras(extras: Bundle?): Builder {
            this.extras = extras
            return this
        }

        /**
         * Each build makes a new object from the builder's current values, so one builder can make
         * several.
         */
        fun build(): UrlParams = UrlParams(origin, extras)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
