/*
 * A process-wide, volatile holder for one Context.
 */
package com.bytedance.ee.bear.document.at

import android.content.Context

/** The documents' mention (@) module's context. */
object AtModuleProvider {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun setContext(context: Context?) {
        // Keeps the application context rather than the one given, and falls back to the given one
        // only when that is null.
        this.context = context?.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context? = context
}
