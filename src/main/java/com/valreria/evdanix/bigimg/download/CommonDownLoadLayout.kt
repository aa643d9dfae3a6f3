package com.valreria.evdanix.bigimg.download

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The download control of the large-image viewer. */
class CommonDownLoadLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
