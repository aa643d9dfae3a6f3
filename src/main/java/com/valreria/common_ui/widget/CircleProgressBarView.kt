package com.valreria.common_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The round progress of a file being uploaded. */
class CircleProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs)
