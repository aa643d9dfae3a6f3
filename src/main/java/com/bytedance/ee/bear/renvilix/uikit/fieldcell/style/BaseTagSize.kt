/*
 * Each size pairs a text size with horizontal and vertical padding, which BaseTagView.setTagSize
 * applies.
 */
package com.bytedance.ee.bear.renvilix.uikit.fieldcell.style

/** A field tag's size: its text size (sp) and its padding (dp). */
enum class BaseTagSize(val textSizeSp: Float, val paddingHorizontalDp: Int, val paddingVerticalDp: Int) {
    SMALL(12f, 4, 0),
    LARGE(14f, 8, 2)
}
