/*
 * A trampoline activity with no UI of its own: it starts the package's launch intent and finishes
 * at once.
 */
package com.ss.android.vc.meeting.module.multi

import android.app.Activity
import android.os.Bundle

/**
 * Where the system's call UI comes back into the program (named on each reported call): it brings the
 * program's task to the front and closes.
 */
class CallkitRouterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no launch intent available, the activity only finishes.
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
