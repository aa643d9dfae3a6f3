/*
 * A fun interface, so Kotlin callers may pass a lambda taking the status and data.
 */
package app.bridge15

import com.bytedance.ee.larkwebview.api.component.bridge.Status

/** Answers a web page's bridge call: its status and the data (JSON text) sent back. */
fun interface BridgeCallback {
    fun complete(status: Status, data: String)
}
