package com.valreria.evdanix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The button that scrolls a list to its end. */
class FastScrollButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
