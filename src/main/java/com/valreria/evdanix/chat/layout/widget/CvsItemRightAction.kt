package com.valreria.evdanix.chat.layout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The action area at the right of a conversation row. */
class CvsItemRightAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
