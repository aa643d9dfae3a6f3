package com.valreria.evdanix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the actions on a creation. */
class CreationOperateContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
