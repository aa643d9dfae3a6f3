package com.valreria.common_ui.widget.roundlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A linear layout with round corners. */
class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
