package com.valreria.common_ui.widget.roundlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame layout shown as a circle. */
class CircleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
