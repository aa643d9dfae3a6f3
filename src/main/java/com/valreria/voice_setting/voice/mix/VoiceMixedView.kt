package com.valreria.voice_setting.voice.mix

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The voice settings' VoiceMixedView as its layouts place it. */
class VoiceMixedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
