package com.valreria.common_ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of suggested actions above the chat input. */
class SuggestedActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
