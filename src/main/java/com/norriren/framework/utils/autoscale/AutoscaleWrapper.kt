/*
 * Wraps a context so that getResources answers with the application context's resources, while
 * every other call goes to the wrapped context.
 */
package com.norriren.framework.utils.autoscale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/** Wraps a context outside an activity so that views inflated with it take the application's scaled resources. */
object AutoscaleWrapper {

    @JvmStatic
    fun wrapContext(context: Context): Context = object : ContextWrapper(context) {
        override fun getResources(): Resources = context.applicationContext.resources
    }
}
