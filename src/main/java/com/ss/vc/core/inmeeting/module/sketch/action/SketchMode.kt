/*
 * A plain enum; tools carry no settings of their own.
 */
package com.ss.vc.core.inmeeting.module.sketch.action

/** The drawing tools of a meeting's sketch (annotation) canvas. */
enum class SketchMode {
    PENCIL,
    ARROW,
    HIGHLIGHT,
    ERASER
}
