package app.resource2

import android.content.Context

/** The payment pages' strings. */
object ResourceFetcher {
    /** The string [resId] of [context]; null without a context. */
    @JvmStatic
    fun getString18(context: Context?, resId: Int): String? = context?.getString(resId)
}
