/*
 * Defines the large-font steps and picks one of them for a system font scale.
 */
package com.norriren.component.ui.display.manager.zoom

/** The steps of the large-font setting: a rank ([level]) and how much text and bars grow ([multiplier]). */
enum class ZoomLevel6(val level: Int, val multiplier: Float) {
    SMALL(0, 0.875f),
    NORMAL(1, 1f),
    LARGE(2, 1.125f),
    EXTRA_LARGE(3, 1.25f),
    HUGE(4, 1.5f);

    /**
     * Ties go to the first step, because minByOrNull keeps the earliest of equal distances: 1.0625
     * lies midway between NORMAL and LARGE and gives NORMAL.
     */
    companion object {
        /** The step nearest to [scale] (the system's font scale). */
        @JvmStatic
        fun nearest(scale: Float): ZoomLevel6 = values().minByOrNull { kotlin.math.abs(it.multiplier - scale) } ?: NORMAL
    }
}
