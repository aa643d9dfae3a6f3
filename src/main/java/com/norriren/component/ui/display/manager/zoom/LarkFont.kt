/*
 * Gives each text style a fixed size in sp; some styles share a size, such as TITLE3 and HEADLINE
 * at 17.
 */
package com.norriren.component.ui.display.manager.zoom

/** The app's text styles, each with its size (sp) at the normal font scale. */
enum class LarkFont(val baseSizeSp: Float) {
    TITLE0(26f),
    TITLE1(24f),
    TITLE2(20f),
    TITLE3(17f),
    HEADLINE(17f),
    BODY0(16f),
    BODY1(14f),
    BODY2(14f),
    CAPTION0(12f),
    CAPTION1(12f),
    CAPTION2(10f),
}
