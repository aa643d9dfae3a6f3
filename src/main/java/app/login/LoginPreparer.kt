/*
 * Holds no state; each call forwards straight to FlutterManager.preloadAll.
 */
package app.login

import app.flutter.bridge.FlutterManager

/** Readies the Flutter module for a user who has just signed in: its runtime is loaded ahead. */
object LoginPreparer {
    @JvmStatic
    fun prepare() {
        FlutterManager.preloadAll()
    }
}
