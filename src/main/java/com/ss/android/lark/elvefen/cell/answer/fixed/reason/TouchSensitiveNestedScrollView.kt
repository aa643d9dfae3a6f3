package com.ss.android.lark.elvefen.cell.answer.fixed.reason

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The scrolling area of the assistant's fixed reasoning panel. */
open class TouchSensitiveNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr)
