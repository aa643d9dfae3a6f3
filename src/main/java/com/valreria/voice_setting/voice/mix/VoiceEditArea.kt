package com.valreria.voice_setting.voice.mix

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The voice settings' VoiceEditArea as its layouts place it. */
class VoiceEditArea @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
