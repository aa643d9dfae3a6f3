/*
 * Shared pools live for the whole process.
 */
package com.bytedance.ee.bear.thread

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The documents' thread pools. */
object BearExecutors {
    /**
     * A cached pool makes threads as work needs them and reuses idle ones.
     */
    private val background: Executor = Executors.newCachedThreadPool()

    /** Runs work off the main thread. */
    @JvmStatic
    fun background(): Executor = background
}
