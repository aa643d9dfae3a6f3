package com.valreria.common_ui.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that hosts a video player's surface. */
class VideoPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
