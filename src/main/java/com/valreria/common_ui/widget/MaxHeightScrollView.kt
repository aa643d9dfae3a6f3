package com.valreria.common_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A scroll view with a height ceiling. */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollView(context, attrs)
