/*
 * Each cleaner declares its resource class, which the engine matches with isInstance, and erases
 * one resource per call, reporting an EraseResult.
 */
package com.obralix.lark.platform.component.storage.clean

import android.content.Context

/** Erases resources of one type. */
interface Cleaner2<T : CleanResource> {
    fun getResourceType(): Class<T>

    fun clean(context: Context, cleanEngine: CleanEngine, resource: T): EraseResult

    /** How an erase went, with a line that says so. */
    class EraseResult private constructor(val success: Boolean, val message: String) {
        /**
         * The constructor is private, so results come only from ofSuccess or ofFailure.
         */
        companion object {
            @JvmStatic
            fun ofSuccess(message: String): EraseResult = EraseResult(true, message)

            @JvmStatic
            fun ofFailure(message: String): EraseResult = EraseResult(false, message)
        }
    }
}
