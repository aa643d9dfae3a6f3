/*
 * Both callbacks are required, with no defaults.
 */
package com.ss.vc.core.inmeeting.module.sketch

/** Hears the meeting's sketch (annotation on a shared screen) load and close. */
interface SketchStateListener2 {
    fun onSketchLoadFinished()

    fun onSketchClosed()
}
