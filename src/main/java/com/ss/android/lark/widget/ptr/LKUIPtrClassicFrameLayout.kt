package com.ss.android.lark.widget.ptr

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of a pull-to-refresh list, holding the list it refreshes. */
open class LKUIPtrClassicFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
