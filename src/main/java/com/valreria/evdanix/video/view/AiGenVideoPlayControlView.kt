package com.valreria.evdanix.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The play controls of a generated video. */
class AiGenVideoPlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
