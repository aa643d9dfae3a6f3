package com.norriren.component.universe_design.shadow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame that casts a shadow of one of the design's sizes under what it holds. */
class UDShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /** The shadow sizes, with their elevation in dp. */
    enum class Size(val elevationDp: Float) {
        S1(1f),
        S2(2f),
        S3(4f),
        S4(8f)
    }

    fun setShadowSize(size: Size) {
        elevation = size.elevationDp * resources.displayMetrics.density
    }
}
