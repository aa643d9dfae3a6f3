/*
 * Three width classes, from compact to expanded; only the names are defined here.
 */
package com.ss.android.vc.framework.window

/** The width class of the meeting window. */
enum class VCWindowWidthMode {
    WidthCompact, WidthMedium, WidthExpanded
}
