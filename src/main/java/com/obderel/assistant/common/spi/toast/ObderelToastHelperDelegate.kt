/*
 * Holds the one toast delegate, replaceable through instance, that the assistant's toast code
 * consults. The companion's createToastHolder forwards to whichever instance is set at call time,
 * and returns null for a null context without calling it.
 */
package com.obderel.assistant.common.spi.toast

import android.content.Context

/**
 * The assistant's toast hooks (SPI): the context a toast shows in and a toast holder of the
 * assistant's own. The program's default resolves no other context and makes no holder of its
 * own, so toasts show in the caller's context with the holders the toast builder picks; an
 * assistant that has its own sets [instance].
 */
open class ObderelToastHelperDelegate {
    /** The context to show a toast in instead of [context], or null to keep it. */
    open fun resolveContext(context: Context?): Context? = null

    /** A toast holder of the assistant's own for [context], or null for the builder's choice. */
    open fun createToastHolder(context: Context): Any? = null

    companion object {
        @JvmStatic
        var instance: ObderelToastHelperDelegate = ObderelToastHelperDelegate()

        /**
         * A null context short-cuts to null, so the delegate's method, which takes a non-null
         * Context, never receives one.
         */
        fun createToastHolder(context: Context?): Any? = context?.let { instance.createToastHolder(it) }
    }
}
