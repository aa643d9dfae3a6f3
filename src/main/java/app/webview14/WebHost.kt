/*
 * A single-method interface, so a lambda can supply the main-activity check.
 */
package app.webview14

import android.app.Activity

/** Tells the web container whether an activity is the program's main one (which window.close() must not finish). */
fun interface WebHost {
    fun isMainActivity(activity: Activity): Boolean
}
