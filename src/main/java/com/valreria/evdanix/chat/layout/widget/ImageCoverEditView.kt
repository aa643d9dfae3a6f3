package com.valreria.evdanix.chat.layout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An image cover with an edit control. */
class ImageCoverEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
