package com.valreria.voice_setting.voice.mix

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The voice settings' SingleVoiceBar as its layouts place it. */
class SingleVoiceBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
