package com.valreria.evdanix.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A setting row of text. */
class ItemTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
