package com.norriren.component.ui.imageview

import android.content.Context
import android.util.AttributeSet

/** The second rounded image view of the UI kit: a [LKUIRoundedImageView] of the same rules. */
open class LKUIRoundedImageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LKUIRoundedImageView(context, attrs, defStyleAttr)
