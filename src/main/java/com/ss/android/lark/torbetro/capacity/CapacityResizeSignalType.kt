/*
 * Tags each resize event with its source; the battery source raises only BATTERY_LEVEL and
 * BATTERY_TEMPERATURE.
 */
package com.ss.android.lark.torbetro.capacity

/** The source of a capacity signal: a device resource, or the app going to or from the background. */
enum class CapacityResizeSignalType {
    MEMORY,
    CPU,
    BATTERY_LEVEL,
    BATTERY_TEMPERATURE,
    APP_BACKGROUND,
    APP_FOREGROUND,
}
