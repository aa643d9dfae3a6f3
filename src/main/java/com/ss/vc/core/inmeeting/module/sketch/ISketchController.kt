/*
 * Exposes one read-only flag; nothing here switches sketching.
 */
package com.ss.vc.core.inmeeting.module.sketch

/** The meeting's sketch: whether annotation on the shared screen is on. */
interface ISketchController {
    val isSketchOn: Boolean
}
