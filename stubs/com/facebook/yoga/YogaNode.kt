/*
 * Stand-in for the Yoga flexbox layout engine's node (com.facebook.yoga.YogaNode); see YogaEnums.kt
 * for why. It holds the style that the program sets; android.YogaLayout lays its children out from it.
 * NaN means "not set", as in the engine.
 */
package com.facebook.yoga

class YogaNode {
    /**
     * Points and percent are kept apart here, and YogaLayout uses points when both are set; in
     * Yoga one style value holds either, so the last setter called wins.
     */
    var width = Float.NaN; private set
    var height = Float.NaN; private set
    var widthPercent = Float.NaN; private set
    var heightPercent = Float.NaN; private set
    var minWidth = Float.NaN; private set
    var minHeight = Float.NaN; private set
    var maxWidth = Float.NaN; private set
    var maxHeight = Float.NaN; private set
    var flexGrow = 0f; private set
    var flexShrink = 0f; private set
    var alignSelf = YogaAlign.AUTO; private set
    var positionType = YogaPositionType.RELATIVE; private set
    var flexDirection = YogaFlexDirection.COLUMN; private set
    var justifyContent = YogaJustify.FLEX_START; private set
    var wrap = YogaWrap.NO_WRAP; private set
    var alignContent = YogaAlign.FLEX_START; private set
    var alignItems = YogaAlign.STRETCH; private set
    private val positions = HashMap<YogaEdge, Float>()

    fun setWidth(v: Float) { width = v }
    fun setHeight(v: Float) { height = v }
    fun setWidthPercent(v: Float) { widthPercent = v }
    fun setHeightPercent(v: Float) { heightPercent = v }
    fun setMinWidth(v: Float) { minWidth = v }
    fun setMinHeight(v: Float) { minHeight = v }
    fun setMaxWidth(v: Float) { maxWidth = v }
    fun setMaxHeight(v: Float) { maxHeight = v }
    fun setFlexGrow(v: Float) { flexGrow = v }
    fun setFlexShrink(v: Float) { flexShrink = v }
    fun setAlignSelf(v: YogaAlign) { alignSelf = v }
    fun setPositionType(v: YogaPositionType) { positionType = v }
    fun setFlexDirection(v: YogaFlexDirection) { flexDirection = v }
    fun setJustifyContent(v: YogaJustify) { justifyContent = v }
    fun setWrap(v: YogaWrap) { wrap = v }
    fun setAlignContent(v: YogaAlign) { alignContent = v }
    fun setAlignItems(v: YogaAlign) { alignItems = v }
    fun setPosition(edge: YogaEdge, v: Float) { positions[edge] = v }
    fun getPosition(edge: YogaEdge): Float = positions[edge] ?: Float.NaN
}
