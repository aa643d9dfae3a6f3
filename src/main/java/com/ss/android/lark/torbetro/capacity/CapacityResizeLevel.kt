/*
 * Levels are ordered from mild to most severe, and the battery source picks one for each reading
 * by its config thresholds.
 */
package com.ss.android.lark.torbetro.capacity

/** How far a device signal asks the page pool to shrink, from not at all to the most. */
enum class CapacityResizeLevel {
    NONE,
    MINOR,
    MAJOR,
    CRITICAL,
}
