package com.valreria.evdanix.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A setting row with long text that opens a page. */
class ItemLongTextArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
