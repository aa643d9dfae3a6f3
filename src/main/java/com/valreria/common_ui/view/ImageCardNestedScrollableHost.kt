package com.valreria.common_ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Hosts a horizontally scrolling image card inside a scrolling list. */
class ImageCardNestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
