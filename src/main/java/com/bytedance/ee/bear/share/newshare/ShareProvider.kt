/*
 * Passed to every row's init, bundling what the row may reach.
 */
package com.bytedance.ee.bear.share.newshare

import android.content.Context

/**
 * What a share panel hands its rows: the screen it shows on ([context]), the panel ([dialog]) and
 * the services it was opened with (such as the document's share info), by type.
 */
class ShareProvider(
    val context: Context,
    val dialog: ShareContext,
    private val services: Map<Class<*>, Any> = emptyMap(),
) {
    /**
     * Looks up by exact class key, so a stored subtype isn't found through its supertype.
     */
    fun <T> getService(type: Class<T>): T? = services[type]?.let { type.cast(it) }
}
