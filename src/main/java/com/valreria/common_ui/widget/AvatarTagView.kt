package com.valreria.common_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An avatar with a tag on it. */
class AvatarTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
