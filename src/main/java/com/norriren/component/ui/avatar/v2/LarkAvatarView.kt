package com.norriren.component.ui.avatar.v2

import android.content.Context
import android.util.AttributeSet
import com.norriren.component.ui.imageview.LKUIRoundedImageView

/** A round avatar image. */
open class LarkAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LKUIRoundedImageView(context, attrs, defStyleAttr) {
    init {
        setOval(true)
    }
}
