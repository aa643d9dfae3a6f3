package com.ss.android.lark.chat.preview.components.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header band of a URL preview card (its icon and title row); masked when the screen is shared. */
open class PreviewHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
