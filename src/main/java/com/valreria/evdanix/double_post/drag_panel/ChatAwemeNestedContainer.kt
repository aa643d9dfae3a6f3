package com.valreria.evdanix.double_post.drag_panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the video panel beside a chat. */
class ChatAwemeNestedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
