package com.valreria.camera.impl.widget.title

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The icon button at the right of the camera's title bar, as `TitleBarConfig`'s click and
 * long-click handlers receive it.
 */
class TitleRightIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs)
