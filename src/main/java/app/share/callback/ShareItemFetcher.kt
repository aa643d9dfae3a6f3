/*
 * A single-method fun interface, so Kotlin callers can pass a lambda from name to module.
 */
package app.share.callback

import webviewbridge.JsModule

/** Gives the bridge module that serves a bridge method (by its name); null when none does. */
fun interface ShareItemFetcher {
    fun fetchSecondary(name: String): JsModule?
}
