package com.valreria.evdanix.chat.layout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds a scrolling child inside a scrolling parent. */
class NestedScrollableContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
