package com.ss.android.lark.rallavo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The mask behind a responsive container's sheet (a tap on it may close the sheet). */
class RallavoStackChainBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
