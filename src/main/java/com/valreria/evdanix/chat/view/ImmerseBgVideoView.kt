package com.valreria.evdanix.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The full-screen background video of a chat. */
class ImmerseBgVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
