package com.valreria.av_call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import valreria.callview.binding.SceneModeButtonBinding

/** The realtime call's scene mode button: the scene's icon and name, a loading wheel and the exit icon. */
class SceneModeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val binding: SceneModeButtonBinding = SceneModeButtonBinding.inflate(LayoutInflater.from(context), this)
}
