/*
 * Draws an emoji drawable at a fixed size in place of its key text.
 */
package com.ss.android.lark.widget.linked_emojicon.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

/**
 * An emoji shown in text in place of its bracketed key: its image at [width] x [height] px,
 * aligned to the line as [verticalAlignment] says (DynamicDrawableSpan's ALIGN_ values).
 */
class EmojiconSpan(
    context: Context?,
    private val emojiDrawable: Drawable,
    val emojiKey: String?,
    private val width: Int,
    private val height: Int,
    verticalAlignment: Int
) : DynamicDrawableSpan(verticalAlignment) {

    /**
     * Bounds are set on every call because DynamicDrawableSpan sizes and places the image by them.
     * For example, width 40 and height 40 give a 40 px square.
     */
    override fun getDrawable(): Drawable {
        emojiDrawable.setBounds(0, 0, width, height)
        return emojiDrawable
    }
}
