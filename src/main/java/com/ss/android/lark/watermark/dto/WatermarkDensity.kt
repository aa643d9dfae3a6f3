/*
 * One preset, MID_DENSITY, spaces blocks 100 dp apart in both directions.
 */
package com.ss.android.lark.watermark.dto

/** How closely watermark blocks are laid out: the gaps between them, in dp. */
enum class WatermarkDensity(val horizontalInterval: Float, val verticalInterval: Float) {
    MID_DENSITY(100f, 100f)
}
