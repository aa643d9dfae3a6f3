// Stand-in for the web container SDK's (bullet) data prefetcher, under the shrunk names the bridge
// calls: it runs handed work on its own thread and prefetches a page's configured requests for a
// schema (with or without the business id). No prefetch config or server is here, so a prefetch
// finds no requests and only logs the schema.
package com.bytedance.ies.bullet.prefetchv2

import android.net.Uri
import android.util.Log
import java.util.concurrent.Executors

object PrefetchV2 {
    private const val TAG = "PrefetchV2"
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun a(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun j(schema: Uri, extras: Map<String, Any?>?, bid: String) {
        Log.i(TAG, "no prefetch requests configured for $schema (bid $bid)")
    }

    @JvmStatic
    fun k(schema: Uri) {
        Log.i(TAG, "no prefetch requests configured for $schema")
    }
}
