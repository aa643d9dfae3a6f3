package com.ss.android.lark.search.ui.result.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The avatar row of a search result ([item]): the avatar with a mask over it while the middle frame
 * (the result's texts) is off.
 */
class AvatarItemFrameViewWithMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var middleFrameEnabled = true

    /** The row itself: avatar, texts and divider. */
    val item = SearchItemView(context).also { addView(it) }

    fun isMiddleFrameEnabled(): Boolean = middleFrameEnabled

    fun setMiddleFrameEnabled(enabled: Boolean) {
        middleFrameEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }
}
