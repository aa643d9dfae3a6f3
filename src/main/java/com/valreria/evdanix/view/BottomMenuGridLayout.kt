package com.valreria.evdanix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout

/** The grid of a bottom menu. */
class BottomMenuGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridLayout(context, attrs)
