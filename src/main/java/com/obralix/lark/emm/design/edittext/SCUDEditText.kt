/*
 * Gives an edit text a rounded, filled background drawable of its own, kept in normalBg so callers
 * can change its stroke or colour later.
 */
package com.obralix.lark.emm.design.edittext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The design system's edit text: a rounded field whose border ([normalBg]) its users restyle, for
 * example on focus.
 */
open class SCUDEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {
    val normalBg = GradientDrawable().apply {
        val density = resources.displayMetrics.density
        cornerRadius = 6 * density
        setColor(0xFFF5F6F7.toInt())
        // The stroke is at least one pixel wide even at density 0.75, which would truncate to 0.
        setStroke(density.toInt().coerceAtLeast(1), 0x00000000)
    }

    init {
        // normalBg is built before this runs, because Kotlin initialises properties and init
        // blocks in declaration order.
        background = normalBg
    }
}
