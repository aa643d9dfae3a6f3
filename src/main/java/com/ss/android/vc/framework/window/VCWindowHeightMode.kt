/*
 * Three height classes, from compact to expanded; only the names are defined here.
 */
package com.ss.android.vc.framework.window

/** The height class of the meeting window. */
enum class VCWindowHeightMode {
    HeightCompact, HeightMedium, HeightExpanded
}
