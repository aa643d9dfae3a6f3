package com.valreria.common_ui.video.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The playback progress bar of a video player. */
class PlayerProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
