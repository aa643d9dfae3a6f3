package com.norriren.common_selection

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer that a selection's handles are laid out in, above the selectable views. */
open class SelectionContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
