package com.valreria.common_ui.widget.roundlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame layout with round corners. */
class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
