package com.valreria.voice_setting.voice.mix

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The voice settings' ValnoLiaBar as its layouts place it. */
class ValnoLiaBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
