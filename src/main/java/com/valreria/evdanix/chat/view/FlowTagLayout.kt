package com.valreria.evdanix.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds a flow of tags. */
class FlowTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
