package com.valreria.common_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A view laid over others to take their touches. */
class TouchInterceptingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
